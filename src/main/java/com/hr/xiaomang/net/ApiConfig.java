/*
 * Holds the server base URL, read once from a JVM system property with a local default, and the
 * code meaning not logged in.
 */
package com.hr.xiaomang.net;

public class ApiConfig {

    /** 服务器地址，可用系统属性 xiaomang.baseUrl 指定 */
    public static String BASE_URL = System.getProperty("xiaomang.baseUrl", "http://127.0.0.1:8080/");

    /** 未登录或登录已失效 */
    public static final int CODE_NOT_LOGIN = 401;
}
