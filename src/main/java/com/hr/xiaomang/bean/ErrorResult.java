package com.hr.xiaomang.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class ErrorResult {
    public int code;
    public String msg;
    public List<BannerItem> data;

    public int getCode() {
        return code;
    }

    public List<BannerItem> getData() {
        return data;
    }

    public static class BannerItem {
        public int id;
        public String title;
        public String img;
        public String url;

        public String getImg() {
            return img;
        }
    }
}
