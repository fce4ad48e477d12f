/*
 * Tracks with one shared flag whether a splash ad is on screen. show sets the flag and calls
 * onStart at once, then clears the flag and calls onFinish when the splash view is detached from
 * its window.
 */
package com.hr.xiaomang.util.ad;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告展示中的状态：广告视图离开窗口时结束
 */
public class SplashHelper {

    public interface Callback {
        void onStart();

        void onFinish();
    }

    public static final SplashHelper instance = new SplashHelper();
    public boolean showing;

    public static SplashHelper getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(Activity activity, CSJSplashAd ad, View splashView, Callback callback) {
        showing = true;
        callback.onStart();
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Removing the listener first means it acts only once, so onFinish runs on the
                // first detach alone.
                v.removeOnAttachStateChangeListener(this);
                showing = false;
                callback.onFinish();
            }
        });
    }
}
