/*
 * Receives ZhiFuPresenter's output, either the payment response or an error message.
 */
package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.PayResponse;

public interface ZhiFuView {
    void onFailure(String errorMsg);

    void onPayResult(PayResponse data);
}
