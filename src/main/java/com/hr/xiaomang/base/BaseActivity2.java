/*
 * Generic base activity that builds its presenter in onCreate through the abstract
 * createPresenter. It binds ButterKnife views each time a layout is set, and it creates one
 * progress dialog lazily, which showLoading and hideLoading then reuse.
 */
package com.hr.xiaomang.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class BaseActivity2<P> extends BaseActivity {

    public P presenter;
    public Context context;
    public ProgressDialog loadingDialog;

    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This runs after context is set, so createPresenter can already use it.
        presenter = createPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens after the layout is inflated, because the annotated fields can only be
        // resolved against views that exist.
        ButterKnife.bind(this);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    /**
     * Before the first showLoading there is no dialog, so this does nothing.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
