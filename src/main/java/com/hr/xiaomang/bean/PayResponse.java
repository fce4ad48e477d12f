/*
 * Payment response whose data carries an order id; ZhiFuPresenter passes it to its view unchanged.
 */
package com.hr.xiaomang.bean;

/**
 * 支付参数：支付宝为订单信息串，微信为 JSON
 */
public class PayResponse extends DataResult<PayResponse.Data> {

    public static class Data {
        public String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
