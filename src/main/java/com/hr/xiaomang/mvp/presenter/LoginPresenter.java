/*
 * Drives SMS-code login in three asynchronous steps that the view chains together: sendCode, then
 * login with phone and code, then getUserInfo with the returned token. Each answer goes to the
 * matching LoginView method, and only transport errors reach the *Failed methods. getUserInfo is
 * the only step that persists anything, saving the user data through SpUtils when the code is 200.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.mvp.view.LoginView;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

public class LoginPresenter {

    public LoginView view;
    public ApiService api = ApiClient.getInstance().create(ApiService.class);

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void sendCode(String phone) {
        // The result reaches the view whatever its code; CodeLoginFragment checks for 200 itself.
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

    public void login(String phone, String code) {
        // UserEvent's data carries the session token that the next step needs.
        api.login(phone, code).enqueue(new ApiCallback<UserEvent>() {
            @Override
            public void onSuccess(UserEvent result) {
                view.onLoginResult(result);
            }

            @Override
            public void onError(String error) {
                view.onLoginFailed(error);
            }
        });
    }

    /**
     * 获取并保存用户信息
     */
    public void getUserInfo(String token) {
        // getToken fetches the user's profile for the given token and returns it as a
        // VipChangedEvent.
        api.getToken(token).enqueue(new ApiCallback<VipChangedEvent>() {
            @Override
            public void onSuccess(VipChangedEvent result) {
                // The user data is saved before the view is notified, so the view can rely on it
                // on success. The view still gets non-200 results too.
                if (result.getCode() == 200) {
                    SpUtils.getInstance(MyApplication.getContext()).saveUser(result.getData());
                }
                view.onUserInfoResult(result);
            }

            @Override
            public void onError(String error) {
                view.onUserInfoFailed(error);
            }
        });
    }
}
