/*
 * Tab title for the pager indicator with two states. Selected shows selectedColor at full size,
 * bold if boldChange is set; deselected shows normalColor shrunk to minScale and never bold. Both
 * colors start as the text's current color, so the setters must run before the first selection
 * callback for any color change to show.
 */
package com.hr.xiaomang.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 选中时变色、放大的指示器标题
 */
public class ScalePagerTitleView extends TextView implements IPagerTitleView {
    public int normalColor;
    public int selectedColor;
    public float minScale = 0.75f;
    public boolean boldChange;

    public ScalePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // 10 dp on each side; at density 3.0 that is 30 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        normalColor = selectedColor = getCurrentTextColor();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setBoldChange(boolean boldChange) {
        this.boldChange = boldChange;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScaleX(1f);
        setScaleY(1f);
        setTypeface(Typeface.DEFAULT, boldChange ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        // Scaling pivots on the view's centre by default, so at 0.75 a 100 px-wide title draws 75
        // px wide but keeps its layout width.
        setScaleX(minScale);
        setScaleY(minScale);
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
