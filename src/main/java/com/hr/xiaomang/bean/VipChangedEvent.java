package com.hr.xiaomang.bean;

/**
 * 用户信息结果
 */
public class VipChangedEvent extends DataResult<UserInfo> {
}
