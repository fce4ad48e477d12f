/*
 * Sets up process-wide state when the app starts: it keeps the application context, the screen
 * width and one shared ImageLoader, then asks the backend for app info and saves it through
 * SpUtils when the answer's code is 200. Every static helper here reads `context`, so each one
 * needs onCreate to have run first. startDownload streams a URL into the cache "download" folder
 * on an OkHttp background thread. It posts whole-number percentages to the EventBus topic
 * "DownListener" on the UI thread, then sets BaseActivity.downloadFile, posts 100 and calls
 * BaseActivity.onDownloadComplete.
 */
package com.hr.xiaomang.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.bean.AppInfo;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.ui.activity.ViewPageImageActivity;
import com.hr.xiaomang.ui.webview.AllWebActivity;
import com.hr.xiaomang.util.ImageLoader;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {

    /**
     * Holds the application context, not an Activity, so it lives as long as the process; it is
     * null until onCreate assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /** 当前登录用户的信息 */
    public static VipChangedEvent userInfo;
    /** 价格格式 */
    public static DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Width in pixels, read once in onCreate.
     */
    public static int screenWidth;
    public static ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because loadAppInfo's success callback and every static helper read this
        // field.
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        imageLoader = new ImageLoader(context);
        loadAppInfo();
    }

    public static Context getContext() {
        return context;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 用户同意隐私政策
     */
    public static void onPrivacyAgreed() {
        // Writes "1" under key "yuedu" in the "yinsi" preference file.
        SpUtils.putString(context, "yinsi", "yuedu", "1");
    }

    /**
     * 打开开通会员页
     */
    public static void openVip() {
        Intent intent = new Intent(context, AllWebActivity.class);
        // The page URL is BASE_URL plus "vip" with the stored session token from the "user"
        // preferences as a query parameter.
        intent.putExtra("url", ApiConfig.BASE_URL + "vip?token=" + SpUtils.getString("user", "token"));
        intent.putExtra("title", "开通会员");
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context
        // rather than an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 查看大图
     */
    public static void showImages(Activity activity, List<String> urls, int index) {
        // The list is copied into an array, and index picks the image shown first.
        ViewPageImageActivity.start(activity, urls.toArray(new String[0]), index, "");
    }

    /**
     * 下载文件：进度 0..100 发到 DownListener，完成后打开
     */
    public static void startDownload(Activity activity, String url) {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        // enqueue runs both callbacks on an OkHttp background thread, so every UI or EventBus
        // action below goes through runOnUiThread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> ToastUtils.show("下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status closes the response and takes the same "下载失败" toast path as a
                // network error.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length, and then every percent
                // below stays 0.
                long total = response.body().contentLength();
                long done = 0;
                int posted = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: total 2,000,000 and done 500,000 give 500,000 * 100 / 2,000,000
                        // = 25. The multiply happens in long, so large files do not overflow
                        // before the division.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only a changed value is posted, which keeps this to at most one event
                        // per percent. Values of 100 are held back so that 100 is posted once,
                        // after the file is closed.
                        if (percent != posted && percent < 100) {
                            posted = percent;
                            activity.runOnUiThread(() -> EventBus.getInstance().post("DownListener", percent));
                        }
                    }
                } catch (IOException e) {
                    // A read or write error shows the failure toast, and no completion event
                    // follows.
                    onFailure(call, e);
                    return;
                }
                // This runs only after try-with-resources has closed the output, so the file is
                // complete. downloadFile is set before the 100 event and onDownloadComplete, so
                // both can read it.
                activity.runOnUiThread(() -> {
                    BaseActivity.downloadFile = file;
                    EventBus.getInstance().post("DownListener", 100);
                    BaseActivity.onDownloadComplete();
                });
            }
        });
    }

    /**
     * 应用信息（公司名称等）
     */
    public static void loadAppInfo() {
        // The request is fire-and-forget: errors are ignored, and only a code-200 answer is saved.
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
