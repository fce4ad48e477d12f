package com.hr.xiaomang.bean;

/**
 * 支付参数：支付宝为订单信息串，微信为 JSON
 */
public class PayResponse {
    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
