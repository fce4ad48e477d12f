package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;

public interface LoginView {
    /** 发送验证码 */
    void onApiResult(ApiResult result);

    void onApiFailed(String info);

    /** 登录 */
    void onUserEventResult(UserEvent result);

    void onUserEventFailed(String info);

    /** 用户信息 */
    void onUserInfoResult(VipChangedEvent result);

    void onUserInfoFailed(String info);
}
