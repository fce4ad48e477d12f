/*
 * Fetches a text document by type through the shared API client and forwards either the parsed
 * response or an error string to XieYiView.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.bean.XieYiResponse;
import com.hr.xiaomang.mvp.view.XieYiView;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;

public class XieYiPresenter {

    public XieYiView view;

    public XieYiPresenter(XieYiView view) {
        this.view = view;
    }

    /**
     * @param type 0 用户协议 1 隐私政策
     */
    public void loadData(int type) {
        ApiClient.getInstance().create(ApiService.class).getXieYi(type).enqueue(new ApiCallback<XieYiResponse>() {
            @Override
            public void onSuccess(XieYiResponse data) {
                // The body's code is not checked here, so the view receives any non-null response,
                // including one that reports a failure.
                view.onDataLoaded(data);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
