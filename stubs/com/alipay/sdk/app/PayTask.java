// Billing stand-in for the Alipay SDK's PayTask: no payment is made; payV2 answers
// resultStatus 6001 (cancelled, unpaid). Only a test's own call of setPaid(true) makes it answer 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid = false;

    public PayTask(Activity activity) {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "支付成功" : "用户取消");
        return result;
    }
}
