package com.hr.xiaomang.bean;

/**
 * 登录结果
 */
public class UserEvent extends ApiResult {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
