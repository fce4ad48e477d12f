/*
 * A ProgressBar inflated from XML that defaults to the platform's horizontal style, so it draws a
 * bar instead of a spinner.
 */
package com.hr.xiaomang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平下载进度条
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
