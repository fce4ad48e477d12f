package com.hr.xiaomang.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.a_2;

import www.njql.hds.R;

public class AllWebActivity_ViewBinding implements Unbinder {
  public AllWebActivity target;

  public AllWebActivity_ViewBinding(AllWebActivity target, View source) {
    this.target = target;

    target.backBt = a_2.c(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = a_2.c(source, R.id.title, "field 'titleTv'", TextView.class);
    target.webView = a_2.c(source, R.id.webview, "field 'webView'", WebView.class);
    target.RelTitle = a_2.c(source, R.id.title1, "field 'RelTitle'", RelativeLayout.class);
    target.saveTv = a_2.c(source, R.id.save, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AllWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBt = null;
    target.titleTv = null;
    target.webView = null;
    target.RelTitle = null;
    target.saveTv = null;
  }
}
