/*
 * Holds an AllWebView reference and defines no other behavior.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.mvp.view.AllWebView;

public class WebPresenter {

    public AllWebView view;

    public WebPresenter(AllWebView view) {
        this.view = view;
    }
}
