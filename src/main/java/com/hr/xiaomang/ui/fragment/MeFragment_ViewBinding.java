/*
 * Assigns thirteen views of a MeFragment's layout to its fields in the constructor and sets the
 * same fields back to null in unbind. The instance holds the fragment in target, so unbind can
 * succeed once; a second call finds target null and throws.
 */
package com.hr.xiaomang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or mistyped view throws, leaving the fields
    // after it unset.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'nameTv'", TextView.class);
    target.isVipImg = Utils.findRequiredViewAsType(source, R.id.me_vip_tag, "field 'isVipImg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.me_head_img, "field 'headImg'", ImageView.class);
    target.shezhiRel = Utils.findRequiredViewAsType(source, R.id.me_shezhi_rel, "field 'shezhiRel'", RelativeLayout.class);
    target.kefuRel = Utils.findRequiredViewAsType(source, R.id.me_kefu_rel, "field 'kefuRel'", RelativeLayout.class);
    target.yijianRel = Utils.findRequiredViewAsType(source, R.id.me_yijian_rel, "field 'yijianRel'", RelativeLayout.class);
    target.youhuiquanRel = Utils.findRequiredViewAsType(source, R.id.me_youhuiquan_rel, "field 'youhuiquanRel'", RelativeLayout.class);
    // The view under me_open_vip must be a TextView or a subclass of it.
    target.openVipBt = Utils.findRequiredViewAsType(source, R.id.me_open_vip, "field 'openVipBt'", TextView.class);
    target.meSanLeftRel = Utils.findRequiredViewAsType(source, R.id.me_san_left_rel, "field 'meSanLeftRel'", RelativeLayout.class);
    target.meSanRightRel = Utils.findRequiredViewAsType(source, R.id.me_san_right_rel, "field 'meSanRightRel'", RelativeLayout.class);
    target.meSanTopRel = Utils.findRequiredViewAsType(source, R.id.me_san_top_rel, "field 'meSanTopRel'", RelativeLayout.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.me_vip_title, "field 'vipTitle'", TextView.class);
    target.orderRel = Utils.findRequiredViewAsType(source, R.id.me_order_rel, "field 'orderRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is rejected at the check above.
    this.target = null;

    // Dropping the references keeps the fragment from holding views after unbind; reading a field
    // afterwards yields null.
    target.nameTv = null;
    target.isVipImg = null;
    target.headImg = null;
    target.shezhiRel = null;
    target.kefuRel = null;
    target.yijianRel = null;
    target.youhuiquanRel = null;
    target.openVipBt = null;
    target.meSanLeftRel = null;
    target.meSanRightRel = null;
    target.meSanTopRel = null;
    target.vipTitle = null;
    target.orderRel = null;
  }
}
