/*
 * Order record that Gson parses and that screens pass to each other as a Serializable intent
 * extra. It holds the ids, prices, deduction text, the allowed payment methods, the quantity and
 * the status.
 */
package com.hr.xiaomang.bean.order;

import com.google.gson.annotations.SerializedName;
import com.hr.xiaomang.app.MyApplication;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderBean implements Serializable {
    public int id;
    /**
     * Gson accepts either orderNumber or order_sn from the JSON; totalPrice and true_price below
     * work the same way.
     */
    @SerializedName(value = "orderNumber", alternate = "order_sn")
    public String orderNumber;
    public String title;
    public String img;
    public double price;
    @SerializedName(value = "totalPrice", alternate = "true_price")
    public double totalPrice;
    /** 抵扣金额 */
    public String dikou;
    public String dikouTitle;
    /** 可用支付方式：1 微信 2 微信或支付宝 3 无需支付 其他 支付宝 */
    public int payType;
    public int number;
    /** 1 待支付 2 已付款 3 已过期 */
    public int status;
    public String createdAt;

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Unlike getPrice, this returns text formatted by the shared MyApplication.priceFormat instead
     * of the raw double.
     */
    public String getTotalPrice() {
        return MyApplication.priceFormat.format(totalPrice);
    }

    public String getDikou() {
        return dikou;
    }

    public String getDikouTitle() {
        return dikouTitle;
    }

    public int getPayType() {
        return payType;
    }

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }
}
