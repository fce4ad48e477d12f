/*
 * Connects the thirteen view fields of ZhiFuActivity, the back button, the title, the two option
 * rows with their toggle images, the main button and the amount and deduction views, to views
 * found by id in a source view. unbind releases all of them. The constructor must run before the
 * activity touches these fields, and unbind may be called once.
 */
package com.hr.xiaomang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class ZhiFuActivity_ViewBinding implements Unbinder {
  public ZhiFuActivity target;

  /**
   * Each lookup is "required", so a layout that lacks any of these ids, or holds a view of another
   * type under one of them, fails here rather than later with a null field.
   */
  public ZhiFuActivity_ViewBinding(ZhiFuActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.weixinRel = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_rel, "field 'weixinRel'", RelativeLayout.class);
    target.zhifubaoRel = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_rel, "field 'zhifubaoRel'", RelativeLayout.class);
    target.weixinBt = Utils.findRequiredViewAsType(source, R.id.zhifu_weixin_bt, "field 'weixinBt'", ImageView.class);
    target.zhifubaoBt = Utils.findRequiredViewAsType(source, R.id.zhifu_zhifubao_bt, "field 'zhifubaoBt'", ImageView.class);
    target.zhifuBt = Utils.findRequiredViewAsType(source, R.id.zhifu_bt, "field 'zhifuBt'", TextView.class);
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.zhifu_jine, "field 'jineTv'", TextView.class);
    target.hejiTv = Utils.findRequiredViewAsType(source, R.id.zhifu_heji, "field 'hejiTv'", TextView.class);
    target.yingfuTv = Utils.findRequiredViewAsType(source, R.id.zhifu_yingfu, "field 'yingfuTv'", TextView.class);
    target.dikouTv = Utils.findRequiredViewAsType(source, R.id.zhifu_dikou, "field 'dikouTv'", TextView.class);
    // The deduction row and its title are bound alongside the deduction text, so the activity can
    // show or hide that whole group.
    target.dikouRel = Utils.findRequiredViewAsType(source, R.id.zhifu_dikou_rel, "field 'dikouRel'", RelativeLayout.class);
    target.dikouTitle = Utils.findRequiredViewAsType(source, R.id.zhifu_dikou_title, "field 'dikouTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiFuActivity target = this.target;
    // Guards against a second unbind call; the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to views after unbinding; every field
    // set in the constructor is cleared here.
    target.backBt = null;
    target.title = null;
    target.weixinRel = null;
    target.zhifubaoRel = null;
    target.weixinBt = null;
    target.zhifubaoBt = null;
    target.zhifuBt = null;
    target.jineTv = null;
    target.hejiTv = null;
    target.yingfuTv = null;
    target.dikouTv = null;
    target.dikouRel = null;
    target.dikouTitle = null;
  }
}
