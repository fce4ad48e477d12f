/*
 * Requests payment parameters for an order id, sending the stored token and a payment method code.
 * It passes either the response or an error string to ZhiFuView.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.bean.PayResponse;
import com.hr.xiaomang.mvp.view.ZhiFuView;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

public class ZhiFuPresenter {

    public ZhiFuView view;

    public ZhiFuPresenter(ZhiFuView view) {
        this.view = view;
    }

    /**
     * @param payType 0 支付宝 1 微信
     */
    public void pay(String id, int payType) {
        // The token is read at call time, so it is whatever value preferences hold now.
        String token = SpUtils.getString("user", "token");
        ApiClient.getInstance().create(ApiService.class).pay(token, id, payType).enqueue(new ApiCallback<PayResponse>() {
            @Override
            public void onSuccess(PayResponse data) {
                // The code is not checked here, so the view decides what a non-200 response means.
                view.onPayResult(data);
            }

            @Override
            public void onError(String error) {
                view.onFailure(error);
            }
        });
    }
}
