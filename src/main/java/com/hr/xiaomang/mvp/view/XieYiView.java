/*
 * Receives XieYiPresenter's output, either the loaded response or an error message.
 */
package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.XieYiResponse;

public interface XieYiView {
    void showError(String errorMsg);

    void onDataLoaded(XieYiResponse data);
}
