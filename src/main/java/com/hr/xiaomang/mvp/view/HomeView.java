/*
 * Callback set shared by the home screens. Every method has an empty default, so an implementer
 * overrides only the callbacks it needs. onBannerLoaded is overloaded for an ErrorResult and for a
 * HomeBanner, so the static type of the argument decides which one is called.
 */
package com.hr.xiaomang.mvp.view;

import com.hr.xiaomang.bean.ErrorResult;
import com.hr.xiaomang.bean.home.HomeBanner;
import com.hr.xiaomang.bean.home.HomeListResponse;

/**
 * 首页与首页分类页
 */
public interface HomeView {
    /** 分类 */
    default void onHomeListLoaded(HomeListResponse bean) {
    }

    default void onFailure(String error) {
    }

    /** 轮播图 */
    default void onBannerLoaded(ErrorResult bannerModel) {
    }

    /** 内容详情 */
    default void showDetail(HomeBanner data) {
    }

    default void showError(String message) {
    }

    default void onMessage(String msg) {
    }

    default void onError(ErrorResult bean) {
    }

    default void onBannerLoaded(HomeBanner bean) {
    }

    default void onBannerMessage(String msg) {
    }

    default void onDataLoaded(HomeListResponse data) {
    }

    default void showToast(String message) {
    }

    default void showMessage(String message) {
    }
}
