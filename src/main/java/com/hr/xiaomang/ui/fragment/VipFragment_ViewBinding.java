/*
 * Wires VipFragment's view fields to views found in an inflated layout and later releases them.
 * The constructor looks up thirteen views by resource id and assigns each to the matching field on
 * the fragment. unbind clears the binding's own reference and every one of those fields, and may
 * run only once per binding.
 */
package com.hr.xiaomang.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.njql.hds.R;

public class VipFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public VipFragment target;

    /**
     * Each lookup searches source by id and casts the view to the given class. The quoted string
     * names the field in the error raised when a view is missing or of another type, so the layout
     * must contain all thirteen ids.
     */
    public VipFragment_ViewBinding(VipFragment target, View source) {

        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.vip_vp, "field 'viewpager2'", ViewPager2.class);
        target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.vip_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
        target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.vip_xieyi_tv, "field 'xieyiTv'", TextView.class);
        target.xieyiImg = Utils.findRequiredViewAsType(source, R.id.vip_xieyi_img, "field 'xieyiImg'", ImageView.class);
        target.vipBt = Utils.findRequiredViewAsType(source, R.id.vip_open_bt, "field 'vipBt'", Button.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'nameTv'", TextView.class);
        target.isVipImg = Utils.findRequiredViewAsType(source, R.id.vip_isvip_img, "field 'isVipImg'", ImageView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.vip_head_img, "field 'headImg'", ImageView.class);
        target.vipTitleTv = Utils.findRequiredViewAsType(source, R.id.vip_title_tv, "field 'vipTitleTv'", TextView.class);
        target.vipBottomLin = Utils.findRequiredViewAsType(source, R.id.vip_bottom_lin, "field 'vipBottomLin'", LinearLayout.class);
        target.vipSmallTitle1 = Utils.findRequiredViewAsType(source, R.id.vip_title1, "field 'vipSmallTitle1'", TextView.class);
        target.vipSmallTitle2 = Utils.findRequiredViewAsType(source, R.id.vip_title2, "field 'vipSmallTitle2'", TextView.class);

    }

    @Override
    public void unbind() {

        VipFragment target = this.target;

        // A second call finds target null and fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the binding no longer holds the fragment once its views
        // are dropped.
        this.target = null;

        // Nulling the view fields lets the fragment outlive its layout without keeping those views
        // alive.
        target.magicIndicator = null;
        target.viewpager2 = null;
        target.xieyiLin = null;
        target.xieyiTv = null;
        target.xieyiImg = null;
        target.vipBt = null;
        target.nameTv = null;
        target.isVipImg = null;
        target.headImg = null;
        target.vipTitleTv = null;
        target.vipBottomLin = null;
        target.vipSmallTitle1 = null;
        target.vipSmallTitle2 = null;

    }

}
