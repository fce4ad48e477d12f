/*
 * Issues home-screen requests through a Retrofit ApiService and passes each answer to its
 * HomeView. Only the category request sends the stored token. Category failures go to
 * view.onFailure, while banner and detail failures go to view.showError.
 */
package com.hr.xiaomang.mvp.presenter;

import com.hr.xiaomang.bean.ErrorResult;
import com.hr.xiaomang.bean.home.HomeBanner;
import com.hr.xiaomang.bean.home.HomeListResponse;
import com.hr.xiaomang.mvp.view.HomeView;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

public class HomePresenter {

    public HomeView view;
    /**
     * The service comes from the ApiClient singleton once per presenter.
     */
    public ApiService api = ApiClient.getInstance().create(ApiService.class);

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * 首页分类
     */
    public void loadHomeList() {
        // The token is read from the "user" preferences at call time, so a login that happens
        // after this presenter is built is picked up.
        api.getHomeCategory(SpUtils.getString("user", "token")).enqueue(new ApiCallback<HomeListResponse>() {
            @Override
            public void onSuccess(HomeListResponse bean) {
                // The whole response is forwarded without a code check; the view inspects it.
                view.onHomeListLoaded(bean);
            }

            @Override
            public void onError(String error) {
                view.onFailure(error);
            }
        });
    }

    /**
     * 轮播图
     */
    public void loadBanner() {
        api.getBanner().enqueue(new ApiCallback<ErrorResult>() {
            @Override
            public void onSuccess(ErrorResult result) {
                view.onBannerLoaded(result);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }

    /**
     * 内容详情
     */
    public void loadDetail(String id) {
        // The id is sent as a string query parameter.
        api.getHomeDetail(id).enqueue(new ApiCallback<HomeBanner>() {
            @Override
            public void onSuccess(HomeBanner data) {
                view.showDetail(data);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
            }
        });
    }
}
