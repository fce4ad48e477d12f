/*
 * Response whose data holds a single url string, read through getData and then getUrl.
 */
package com.hr.xiaomang.bean.home;

import com.hr.xiaomang.bean.DataResult;

/**
 * 首页内容详情
 */
public class HomeBanner extends DataResult<HomeBanner.Data> {

    public static class Data {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
