/*
 * Looks up the five views CartWebActivity needs by id in a source view and stores them in its
 * fields; unbind sets those fields back to null and may be called only once.
 */
package com.hr.xiaomang.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import www.njql.hds.R;

public class CartWebActivity_ViewBinding implements Unbinder {
  public CartWebActivity activity;

  public CartWebActivity_ViewBinding(CartWebActivity activity, View source) {
    this.activity = activity;

    // Throws, naming the quoted field, when the id is missing or the view is not of the given
    // type.
    activity.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    activity.RelTitle = Utils.findRequiredViewAsType(source, R.id.title1, "field 'RelTitle'", RelativeLayout.class);
    activity.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CartWebActivity activity = this.activity;
    // A second unbind finds the activity reference already cleared and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.backBt = null;
    activity.titleTv = null;
    activity.webView = null;
    activity.RelTitle = null;
    activity.saveTv = null;
  }
}
