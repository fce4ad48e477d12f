/*
 * Callbacks LoginPresenter uses for each login step: a result method for any answer received, and
 * a failed method with an error message.
 */
package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;

public interface LoginView {
    /** 发送验证码 */
    void onSendCodeResult(ApiResult result);

    void onSendCodeFailed(String info);

    /** 登录 */
    void onLoginResult(UserEvent result);

    void onLoginFailed(String info);

    /** 用户信息 */
    void onUserInfoResult(VipChangedEvent result);

    void onUserInfoFailed(String info);
}
