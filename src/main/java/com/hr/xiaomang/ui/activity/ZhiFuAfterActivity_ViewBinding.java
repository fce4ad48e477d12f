/*
 * Connects seven view fields of ZhiFuAfterActivity (back button, title, three text views and two
 * buttons) to views found by id in a source view, and clears them in unbind. Binding must happen
 * before the activity uses these fields.
 */
package com.hr.xiaomang.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class ZhiFuAfterActivity_ViewBinding implements Unbinder {
  public ZhiFuAfterActivity target;

  public ZhiFuAfterActivity_ViewBinding(ZhiFuAfterActivity target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jineTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_jine_tv, "field 'jineTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_title_tv, "field 'titleTv'", TextView.class);
    target.fangshiTv = Utils.findRequiredViewAsType(source, R.id.zhifuafter_fangshi_tv, "field 'fangshiTv'", TextView.class);
    // Both action buttons are bound as Button, so a layout that declares them as another view type
    // fails the required lookup.
    target.dingdanBt = Utils.findRequiredViewAsType(source, R.id.zhifuafter_dingdan_bt, "field 'dingdanBt'", Button.class);
    target.shouyeBt = Utils.findRequiredViewAsType(source, R.id.zhifuafter_shouye_bt, "field 'shouyeBt'", Button.class);
  }

  @Override
  public void unbind() {
    ZhiFuAfterActivity target = this.target;
    // The binding is one-shot: once target is null, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields set in the constructor are nulled, so the activity keeps no references to
    // the views after unbinding.
    target.backBt = null;
    target.title = null;
    target.jineTv = null;
    target.titleTv = null;
    target.fangshiTv = null;
    target.dingdanBt = null;
    target.shouyeBt = null;
  }
}
