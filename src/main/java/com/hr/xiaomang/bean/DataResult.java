/*
 * Adds a typed data payload and a second message field to the base code and msg response.
 */
package com.hr.xiaomang.bean;

/**
 * 带数据的接口结果（提示信息在 msg 或 message 中）
 */
public class DataResult<T> extends ApiResult {
    public String message;
    public T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
