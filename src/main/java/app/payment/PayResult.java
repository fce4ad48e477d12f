/*
 * Wraps the raw key/value map from a payment call and copies its resultStatus, result and memo
 * entries into fields once parseResult is called.
 */
package app.payment;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    public Map<String, String> rawResult;
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * This must run before getResultStatus returns anything but null; with a null map the three
     * fields stay null.
     */
    public void parseResult() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
