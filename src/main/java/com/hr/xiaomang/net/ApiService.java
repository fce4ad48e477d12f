/*
 * Declares the backend endpoints that Retrofit turns into calls, with each path relative to the
 * client's base URL. POST endpoints are form-encoded and take @Field values, while GET endpoints
 * take @Query values. Signed-in calls pass the session token as an ordinary parameter. Several
 * calls return raw ResponseBody, so their callers parse the JSON themselves.
 */
package com.hr.xiaomang.net;

import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.AppInfo;
import com.hr.xiaomang.bean.DataResult;
import com.hr.xiaomang.bean.ErrorResult;
import com.hr.xiaomang.bean.PayResponse;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.bean.XieYiResponse;
import com.hr.xiaomang.bean.home.HomeBanner;
import com.hr.xiaomang.bean.home.HomeListResponse;
import com.hr.xiaomang.bean.order.OrderBean;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Asks the backend to send a verification code to the phone; login needs that code.
     */
    @FormUrlEncoded
    @POST("api/sms/send")
    Call<ApiResult> sendCode(@Field("phone") String phone);

    /**
     * The returned data holds the session token used by the calls that take one.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<UserEvent> login(@Field("phone") String phone, @Field("code") String code);

    /** 用户信息 */
    @GET("api/user/info")
    Call<VipChangedEvent> getToken(@Query("token") String token);

    /**
     * Cancelling an account needs the token plus the phone and a fresh SMS code.
     */
    @FormUrlEncoded
    @POST("api/user/cancel")
    Call<ApiResult> cancelAccount(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/feedback")
    Call<ApiResult> feedback(@Field("token") String token, @Field("content") String content);

    /** 协议 type: 0 用户协议 1 隐私政策 */
    @GET("api/agreement")
    Call<XieYiResponse> getXieYi(@Query("type") int type);

    /**
     * Needs no token; MyApplication calls it at startup.
     */
    @GET("api/app/info")
    Call<AppInfo> getAppInfo();

    /** 首页分类 */
    @GET("api/home/category")
    Call<HomeListResponse> getHomeCategory(@Query("token") String token);

    /** 轮播图 */
    @GET("api/home/banner")
    Call<ErrorResult> getBanner();

    /**
     * The item id is sent as a string.
     */
    @GET("api/home/detail")
    Call<HomeBanner> getHomeDetail(@Query("id") String id);

    /** 首页宫格 */
    @GET("api/home/tabs")
    Call<ResponseBody> getHomeTabs(@Query("token") String token);

    /**
     * Paged list: categoryId selects the list, and page and pageSize bound the slice.
     */
    @GET("api/home/list")
    Call<ResponseBody> getHomeList(@Query("token") String token, @Query("categoryId") int categoryId, @Query("page") int page, @Query("pageSize") int pageSize);

    /** 会员分类 */
    @GET("api/vip/category")
    Call<ResponseBody> getVipCategories(@Query("token") String token);

    /** 会员分类下的视频会员 */
    @GET("api/vip/videos")
    Call<ResponseBody> getVipVideos(@Query("token") String token, @Query("categoryId") int categoryId);

    /** 订单列表 status: 0 全部 1 待支付 2 已付款 3 已过期 */
    @GET("api/order/list")
    Call<DataResult<List<OrderBean>>> getOrderList(@Query("token") String token, @Query("status") int status);

    /**
     * Looks an order up by its orderNumber string rather than a numeric id.
     */
    @GET("api/order/detail")
    Call<ResponseBody> getOrderDetail(@Query("token") String token, @Query("orderNumber") String orderNumber);

    /** 下单 type: 1 话费充值 2 视频会员 */
    @FormUrlEncoded
    @POST("api/order/create")
    Call<DataResult<OrderBean>> createOrder(@Field("token") String token, @Field("type") int type, @Field("itemId") int itemId, @Field("phone") String phone);

    /** payType: 0 支付宝 1 微信 */
    @FormUrlEncoded
    @POST("api/order/pay")
    Call<PayResponse> pay(@Field("token") String token, @Field("id") String id, @Field("payType") int payType);
}
