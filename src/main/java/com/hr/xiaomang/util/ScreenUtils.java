/*
 * Screen-size helpers that read the current DisplayMetrics, plus the status bar height taken from
 * the system dimension resource.
 */
package com.hr.xiaomang.util;

import android.content.Context;

public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; if no such resource exists
        // the id is 0 and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // Divides pixels by density; for example, 1080 px at density 3.0 gives 360 dp.
        return getScreenWidthPx(context) / context.getResources().getDisplayMetrics().density;
    }

    /**
     * 开屏广告高度（dp）
     */
    public static float getAdHeight(Context context, int screenHeight) {
        // Converts the supplied pixel height to dp in the same way; the context only supplies the
        // density.
        return screenHeight / context.getResources().getDisplayMetrics().density;
    }
}
