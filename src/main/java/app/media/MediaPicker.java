/*
 * Holds the launching Activity and an optional Fragment through weak references, so the picker
 * does not keep them alive, and hands itself to a SelectionBuilder along with media filters and a
 * capture flag. Static helpers read the selected paths and the captured image or video path from a
 * result Intent by fixed extra keys.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * 多媒体选择器
 */
public final class MediaPicker {
    /**
     * Weak references let the host be garbage-collected; get() then returns null, so callers must
     * check.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public MediaPicker(Activity activity) {
        // Activity-only pickers store a weak reference to null, so getFragment returns null.
        this(activity, null);
    }

    public MediaPicker(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 从指定的activity启动MediaPicker
     */
    public static MediaPicker from(Activity activity) {
        return new MediaPicker(activity);
    }

    /**
     * 创建选择配置
     */
    public SelectionBuilder createSelection(Set<MediaFilter> mediaFilters, boolean hasCapture) {
        return new SelectionBuilder(this, mediaFilters, hasCapture);
    }

    /**
     * 获取activity实例
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * 获取Fragment实例
     */
    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * 获取选择的资源路径
     */
    public static List<String> getSelectedPaths(Intent result) {
        // Returns null when the Intent carries no extra under this key.
        return result.getStringArrayListExtra("extra_result_selection_path");
    }

    /**
     * 获取video文件路径
     */
    public static String getCapturedVideoPath(Intent result) {
        return result.getStringExtra("extra_result_capture_video_path");
    }

    /**
     * 获取image文件路径
     */
    public static String getCapturedImagePath(Intent result) {
        return result.getStringExtra("extra_result_capture_image_path");
    }
}
