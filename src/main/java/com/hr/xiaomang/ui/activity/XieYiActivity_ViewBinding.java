/*
 * Connects three views of XieYiActivity, looked up by id in a source view, to its fields, and
 * clears them again in unbind.
 */
package com.hr.xiaomang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.njql.hds.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  public XieYiActivity target;

  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    // A "required" lookup fails with an exception when the id is missing or the view has a
    // different type.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    // Unbinding works only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.title = null;
    target.mWebView = null;
  }
}
