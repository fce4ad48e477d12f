/*
 * Four callbacks: a result and a failure for each of ZhuXiaoPresenter's two requests.
 */
package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.ApiResult;

public interface ZhuXiaoView {
    void onSendCodeResult(ApiResult result);

    void onSendCodeFailed(String info);

    void onCancelAccountResult(ApiResult result);

    void onCancelAccountFailed(String info);
}
