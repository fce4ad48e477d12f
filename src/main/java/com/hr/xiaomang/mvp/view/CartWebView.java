/*
 * Empty view contract that CartWebPresenter stores; it declares no callbacks.
 */
package com.hr.xiaomang.mvp.view;

public interface CartWebView {
}
