package com.hr.xiaomang.bean;

/**
 * 用户信息结果
 */
public class VipChangedEvent extends ApiResult {
    public UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
