package com.hr.xiaomang.bean;

public class AppInfo extends ApiResult {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String companyName;

        public String getCompanyName() {
            return companyName;
        }
    }
}
