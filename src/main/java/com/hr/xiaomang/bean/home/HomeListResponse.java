package com.hr.xiaomang.bean.home;

import java.util.List;

/**
 * 首页分类
 */
public class HomeListResponse {
    public int code;
    public String msg;
    public List<HomeCategory> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<HomeCategory> getData() {
        return data;
    }

    public static class HomeCategory {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
