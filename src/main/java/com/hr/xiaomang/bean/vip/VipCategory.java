package com.hr.xiaomang.bean.vip;

import com.hr.xiaomang.bean.home.HomeListResponse;

/**
 * 会员分类
 */
public class VipCategory extends HomeListResponse.HomeCategory {
}
