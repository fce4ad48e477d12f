/*
 * Response whose data is a list of banner items, each with an id, title, image and url;
 * HomeBannerAdapter shows their images.
 */
package com.hr.xiaomang.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class ErrorResult extends DataResult<List<ErrorResult.BannerItem>> {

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
