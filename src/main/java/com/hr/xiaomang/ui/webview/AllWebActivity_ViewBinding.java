/*
 * Wires views from a layout into fields of AllWebActivity and later releases them. The constructor
 * looks each view up by id under source and casts it to the field's type. unbind nulls those same
 * fields, and it may run only once per binding.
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

public class AllWebActivity_ViewBinding implements Unbinder {
  public AllWebActivity target;

  public AllWebActivity_ViewBinding(AllWebActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.RelTitle = Utils.findRequiredViewAsType(source, R.id.title1, "field 'RelTitle'", RelativeLayout.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllWebActivity target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.webView = null;
    target.RelTitle = null;
    target.saveTv = null;
  }
}
