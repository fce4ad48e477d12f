package com.hr.xiaomang.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.hr.xiaomang.bean.AppInfo;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.util.SpUtils;

import java.text.DecimalFormat;

public class MyApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /** 当前登录用户的信息 */
    public static VipChangedEvent userInfo;
    /** 价格格式 */
    public static DecimalFormat priceFormat = new DecimalFormat("0.00");
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        loadAppInfo();
    }

    public static Context getContext() {
        return context;
    }

    public static int dp2px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 用户同意隐私政策
     */
    public static void onPrivacyAgreed() {
        SpUtils.putString(context, "yinsi", "yuedu", "1");
    }

    /**
     * 应用信息（公司名称等）
     */
    public static void loadAppInfo() {
        ApiClient.getInstance().create(ApiService.class).getAppInfo().enqueue(new ApiCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo info) {
                if (info.getCode() == 200) {
                    SpUtils.getInstance(context).saveAppInfo(info.getData());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
