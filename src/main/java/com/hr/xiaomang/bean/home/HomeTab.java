/*
 * Adds an integer type field to everything HomeVideo already carries.
 */
package com.hr.xiaomang.bean.home;

/**
 * 首页宫格
 */
public class HomeTab extends HomeVideo {
    /** 1 话费充值，其他为视频会员 */
    public int type;

    public int getType() {
        return type;
    }
}
