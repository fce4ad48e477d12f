package com.hr.xiaomang.bean.home;

/**
 * 首页内容详情
 */
public class HomeBanner {
    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
