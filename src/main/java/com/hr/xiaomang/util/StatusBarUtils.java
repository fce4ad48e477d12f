/*
 * Makes the view apply system window insets as padding, so its content sits below the status bar.
 */
package com.hr.xiaomang.util;

import android.view.View;

public class StatusBarUtils {

    /**
     * 内容避开状态栏
     */
    public static void fitStatusBar(View content) {
        content.setFitsSystemWindows(true);
    }
}
