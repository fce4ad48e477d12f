package com.hr.xiaomang.bean.home;

/**
 * 会员分类下的视频会员
 */
public class VipVideo extends HomeVideo {
}
