/*
 * Holds the WeChat AppID that PayUtils.init passes when it creates its API object.
 */
package com.hr.xiaomang.util;

public class Constants {
    /** 微信开放平台 AppID */
    public static final String APP_KEY = "YOUR_WECHAT_APP_ID";
}
