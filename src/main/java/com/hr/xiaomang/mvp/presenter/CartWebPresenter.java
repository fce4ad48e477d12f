/*
 * Holds a CartWebView reference and defines no other behavior.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.mvp.view.CartWebView;

public class CartWebPresenter {

    public CartWebView view;

    public CartWebPresenter(CartWebView view) {
        this.view = view;
    }
}
