/*
 * Base response shape with a numeric status code and a message; the callers here treat 200 as
 * success.
 */
package com.hr.xiaomang.bean;

public class ApiResult {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
