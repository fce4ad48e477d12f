/*
 * Refreshes the signed-in user's data by sending the stored token to the token endpoint. Every
 * response code goes first to ErrorCodeHandler. On code 200 the result is stored in memory and in
 * preferences before the listener is told; any other code, or a network error, reaches the
 * listener only as a message.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.listener.VipEventListener;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.util.SpUtils;

public class MePresenter {

    public VipEventListener view;

    public MePresenter(VipEventListener view) {
        this.view = view;
    }

    /**
     * 重新获取并保存用户信息
     */
    public void refresh() {
        ApiClient.getInstance().create(ApiService.class).getToken(SpUtils.getString("user", "token")).enqueue(new ApiCallback<VipChangedEvent>() {
            @Override
            public void onSuccess(VipChangedEvent event) {
                // This runs for every code, so a 401 clears the token and opens the login screen,
                // and the listener still gets the message.
                ErrorCodeHandler.handle(event.getCode());
                if (event.getCode() == 200) {
                    // The cache and preferences are updated before the view callback, so anything
                    // the view reads from them is already current.
                    MyApplication.userInfo = event;
                    SpUtils.getInstance(MyApplication.getContext()).saveUser(event.getData());
                    view.onVipChanged(event);
                } else {
                    view.onVipMessage(event.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                view.onVipMessage(error);
            }
        });
    }
}
