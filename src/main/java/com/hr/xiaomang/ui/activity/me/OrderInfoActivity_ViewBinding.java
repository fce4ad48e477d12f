/*
 * Connects the views of an order-detail layout to the fields of an OrderInfoActivity. The
 * constructor looks up 18 ids in `source` and assigns each view to its field. unbind then nulls
 * those fields and its own `target`, so the binding can be cleared only once.
 */
package com.hr.xiaomang.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  public OrderInfoActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from `source` or the view has another type,
   * so the layout and these fields must change together.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error message when the lookup fails.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'orderImg'", ImageView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title1, "field 'orderTitle'", TextView.class);
    target.orderTitle2 = Utils.findRequiredViewAsType(source, R.id.order_title2, "field 'orderTitle2'", TextView.class);
    // topLin is a LinearLayout, while jifenLin and shijiZhiFuLin are RelativeLayouts; each type
    // must match its layout element.
    target.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.goodPrice2 = Utils.findRequiredViewAsType(source, R.id.good_price2, "field 'goodPrice2'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.jifenLin = Utils.findRequiredViewAsType(source, R.id.jifenLin, "field 'jifenLin'", RelativeLayout.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifenTv, "field 'jifenTv'", TextView.class);
    target.shijiZhiFuLin = Utils.findRequiredViewAsType(source, R.id.shijiZhiFuLin, "field 'shijiZhiFuLin'", RelativeLayout.class);
    target.shijiZhiFuTv = Utils.findRequiredViewAsType(source, R.id.shijiZhiFuTv, "field 'shijiZhiFuTv'", TextView.class);
    target.zhifuTypeTv = Utils.findRequiredViewAsType(source, R.id.zhifuTypeTv, "field 'zhifuTypeTv'", TextView.class);
    target.zhifuTimeTv = Utils.findRequiredViewAsType(source, R.id.zhifuTimeTv, "field 'zhifuTimeTv'", TextView.class);
    target.xiadanTimeTv = Utils.findRequiredViewAsType(source, R.id.xiadanTimeTv, "field 'xiadanTimeTv'", TextView.class);
    // zhifuBt is bound as a Button; a different view type under this id fails the lookup.
    target.zhifuBt = Utils.findRequiredViewAsType(source, R.id.zhifuBt, "field 'zhifuBt'", Button.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws, because the first one clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeated call is caught by the check
    // above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer keeps its views.
    target.backBt = null;
    target.titleTv = null;
    target.orderImg = null;
    target.orderTitle = null;
    target.orderTitle2 = null;
    target.topLin = null;
    target.goodTitle = null;
    target.goodPrice = null;
    target.goodPrice2 = null;
    target.numberTv = null;
    target.jifenLin = null;
    target.jifenTv = null;
    target.shijiZhiFuLin = null;
    target.shijiZhiFuTv = null;
    target.zhifuTypeTv = null;
    target.zhifuTimeTv = null;
    target.xiadanTimeTv = null;
    target.zhifuBt = null;
  }
}
