/*
 * Tag-keyed event bus built on RxJava. Each register call creates a new serialized PublishSubject
 * and adds it to the list for its tag. post pushes a value to every subject under that tag, and
 * unregister removes one subject and completes it. A subscriber receives only values posted after
 * it registered, and there is one shared instance that owns the map.
 */
package com.hr.xiaomang.bus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 按标签收发事件
 */
public class EventBus {

    public static final EventBus instance = new EventBus();
    public final Map<Object, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    public static EventBus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        // toSerialized lets post be called from several threads while keeping RxJava's rule that
        // emissions are delivered one at a time.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        // computeIfAbsent creates the list only once per tag. CopyOnWriteArrayList lets post
        // iterate while other threads register or unregister.
        subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(subject);
        return (Observable<T>) subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null && observable != null) {
            // Removal matches by identity, so the caller must pass the exact observable that
            // register returned; any other object leaves the list unchanged.
            list.remove(observable);
            ((Subject<?>) observable).onComplete();
        }
    }

    public void post(Object tag, Object value) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onNext(value);
            }
        }
    }
}
