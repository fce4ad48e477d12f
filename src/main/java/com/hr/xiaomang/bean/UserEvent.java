/*
 * Response whose data carries a token string, read through getData and then getToken.
 */
package com.hr.xiaomang.bean;

/**
 * 登录结果
 */
public class UserEvent extends DataResult<UserEvent.Data> {

    public static class Data {
        public String token;

        public String getToken() {
            return token;
        }
    }
}
