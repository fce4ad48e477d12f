/*
 * Runs a two-step flow. sendCode asks the server for a verification code for a phone number;
 * cancelAccount then submits the stored token with that phone and the code. Each request's result
 * and its failure go to separate ZhuXiaoView callbacks.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.mvp.view.ZhuXiaoView;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

public class ZhuXiaoPresenter {

    public ZhuXiaoView view;
    /**
     * The service proxy is built once when the presenter is created, so if BASE_URL changes later
     * this field keeps the old client.
     */
    public ApiService api = ApiClient.getInstance().create(ApiService.class);

    public ZhuXiaoPresenter(ZhuXiaoView view) {
        this.view = view;
    }

    public void sendCode(String phone) {
        api.sendCode(phone).enqueue(new ApiCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                view.onSendCodeResult(result);
            }

            @Override
            public void onError(String error) {
                view.onSendCodeFailed(error);
            }
        });
    }

    /**
     * 注销账号
     */
    public void cancelAccount(String phone, String code) {
        // The token is read from preferences on each call, and the response code is passed to the
        // view without being checked.
        api.cancelAccount(SpUtils.getString("user", "token"), phone, code).enqueue(new ApiCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult result) {
                view.onCancelAccountResult(result);
            }

            @Override
            public void onError(String error) {
                view.onCancelAccountFailed(error);
            }
        });
    }
}
