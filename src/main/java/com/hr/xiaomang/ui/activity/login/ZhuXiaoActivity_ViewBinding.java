/*
 * ButterKnife binding for ZhuXiaoActivity. The constructor looks up each annotated view in the
 * source view by id and assigns it to the matching field. unbind clears those fields once and then
 * refuses a second call.
 */
package com.hr.xiaomang.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import www.njql.hds.R;

public class ZhuXiaoActivity_ViewBinding implements Unbinder {
  public ZhuXiaoActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type, so a layout mismatch fails at bind time.
   */
  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.zhuce_phone_et, "field 'phoneEt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.zhuce_code_et, "field 'codeEt'", EditText.class);
    target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.zhuce_send_code_bt, "field 'sendCodeBt'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuXiaoActivity target = this.target;
    // A second unbind call throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.rootView = null;
    target.backBt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.zhuceBt = null;
    target.sendCodeBt = null;
    target.titleTv = null;
  }
}
