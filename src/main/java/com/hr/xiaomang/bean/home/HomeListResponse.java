/*
 * Response whose data is a list of categories, each with an integer id and a name. HomeView's
 * onHomeListLoaded and onDataLoaded both take this type.
 */
package com.hr.xiaomang.bean.home;

import com.hr.xiaomang.bean.DataResult;

import java.util.List;

/**
 * 首页分类
 */
public class HomeListResponse extends DataResult<List<HomeListResponse.HomeCategory>> {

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
