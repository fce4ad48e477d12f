/*
 * Points GuanYuWoMenActivity's five view fields at views found by id under a source view, and
 * later clears them. The constructor assigns all five at once; unbind may succeed only once, after
 * which the binder holds no target.
 */
package com.hr.xiaomang.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class GuanYuWoMenActivity_ViewBinding implements Unbinder {
  public GuanYuWoMenActivity target;

  public GuanYuWoMenActivity_ViewBinding(GuanYuWoMenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted field name goes into that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back , "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.banbenTv = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banbenTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.guanyu_name, "field 'nameTv'", TextView.class);
    target.gongsiTv = Utils.findRequiredViewAsType(source, R.id.guanyu_gongsi, "field 'gongsiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GuanYuWoMenActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.banbenTv = null;
    target.nameTv = null;
    target.gongsiTv = null;
  }
}
