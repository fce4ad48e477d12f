/*
 * Looks up ten views of the login screen by resource id under a given root view and stores each in
 * a field of the login activity, then sets those fields back to null on unbind. The constructor
 * fills every field before the binding can be used, and unbind may run only once per binding.
 */
package com.hr.xiaomang.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import www.njql.hds.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null to mark the binding as cleared.
   */
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is absent under source or the view has another
    // type, and the quoted text names the field in that error. Binding therefore stops at the
    // first missing view.
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.wxLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_weixin_bt, "field 'wxLogin_bt'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'viewPager'", ViewPager.class);
    target.xieyiLin = Utils.findRequiredViewAsType(source, R.id.login_xieyi_lin, "field 'xieyiLin'", LinearLayout.class);
    target.xuanzhongImg = Utils.findRequiredViewAsType(source, R.id.xuanzhong_img, "field 'xuanzhongImg'", ImageView.class);
    target.yonghuxieyiTv = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi_bt, "field 'yonghuxieyiTv'", TextView.class);
    target.yinsizhengceTv = Utils.findRequiredViewAsType(source, R.id.yinsizhengce_bt, "field 'yinsizhengceTv'", TextView.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.packagesign_tv, "field 'signTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.loginBt = null;
    target.rootView = null;
    target.wxLogin_bt = null;
    target.viewPager = null;
    target.xieyiLin = null;
    target.xuanzhongImg = null;
    target.yonghuxieyiTv = null;
    target.yinsizhengceTv = null;
    target.backBt = null;
    target.signTv = null;
  }
}
