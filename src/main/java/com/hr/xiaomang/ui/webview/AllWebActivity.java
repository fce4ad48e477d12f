/*
 * An activity that hosts a WebView; the launching Intent supplies its URL, title and an optional
 * right-hand button. Pages whose first URL starts with ApiConfig.BASE_URL get the activity exposed
 * as "androidJs". Its bridge methods hop to the UI thread and open more instances of this screen
 * with token-bearing URLs, or open the payment, dialer, cart, download or image screens. Event-bus
 * tags tie payment results to a reload that also wipes the back stack through clearHistoryPending.
 * Full-screen video swaps a black container onto the window decor, and the image chooser is
 * answered in onActivityResult under request code 2.
 */
package com.hr.xiaomang.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.order.OrderBean;
import com.hr.xiaomang.ui.activity.ZhiFuActivity;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.mvp.presenter.WebPresenter;
import com.hr.xiaomang.mvp.view.AllWebView;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.StatusBarUtils;
import com.hr.xiaomang.util.WebViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import www.njql.hds.R;

public class AllWebActivity extends BaseActivity2<WebPresenter> implements AllWebView, Thread.UncaughtExceptionHandler {
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.save)
    public TextView saveTv;
    @BindView(R.id.title1)
    public RelativeLayout RelTitle;
    /**
     * customView is non-null only while full-screen video is showing. showCustomView sets it
     * together with customViewCallback and fullScreenContainer, and hideCustomView clears it.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout fullScreenContainer;
    /**
     * A single static params object lets the container fill the decor and the video fill the
     * container.
     */
    public static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    public Observable<Object> webRxSubscription;
    public Observable<Integer> zhifuSubscription;
    public Observable<Integer> shuaxinSubscription;
    /**
     * Holds the page's pending chooser callback from openFileChooser until onActivityResult
     * answers it once and sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Consulted only for request code 4, and only when it is non-null.
     */
    public ActivityResultCallback activityResultCallback;
    public String currentUrl;
    /**
     * One-shot flag: it is set just before a load or reload, and the next history update clears
     * the back stack so the new page becomes the bottom entry.
     */
    public boolean clearHistoryPending = false;
    /**
     * Comes from the Intent extra "flag". 1 makes the save button open saveUrl in a new instance
     * titled saveText, and 3 makes it call submit() in the page.
     */
    public int flag = 0;
    public String saveText;
    public String saveUrl;
    public int classType = 1;


    /**
     * Posting to the WebView's thread lets bridge methods and event callbacks call this from any
     * thread. On API 19+ evaluateJavascript runs the script and ignores its result. Older versions
     * load a javascript: URL instead, e.g. "submit()" becomes "javascript:submit()".
     */
    public final void evaluateJs(String script) {
        Log.e("ccccccccccccc", "" + script);
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + script);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void registerEventListeners() {
        // Each register call returns an Observable for its tag. It is kept in a field so onDestroy
        // can unregister it with the same tag.
        webRxSubscription = EventBus.getInstance().register("WebRx");
        //接收事件处理回调
        webRxSubscription.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

            }
        });

        zhifuSubscription = EventBus.getInstance().register("zhifuResult");
        //接收事件处理回调
        zhifuSubscription.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer flag) {
                // A payment result of 1 is re-broadcast as a refresh, so every open instance
                // listening on "allwebshuaxin" reloads. Other values are ignored.
                if (flag == 1) {
                    //支付成功刚好刷新一下
                    EventBus.getInstance().post("allwebshuaxin", 1);
                }
            }
        });


        shuaxinSubscription = EventBus.getInstance().register("allwebshuaxin");
        //接收事件处理回调
        shuaxinSubscription.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer flag) {
                if (flag == 1) {
                    // The flag is set before reload, so the reload's history update is what clears
                    // the stack.
                    clearHistoryPending = true;
                    webView.reload();
                    Log.e("ddddddddddddddd", "asdsadasdasdsa");
                }
            }
        });
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter(this);
    }

    /**
     * 隐藏视频
     */
    public final void hideCustomView() {
        // Does nothing when no video is in full screen, so repeated hide calls are harmless.
        if (customView == null) {
            return;
        }

        // The window flags and orientation are restored first. Then the container comes off the
        // decor, the fields are cleared and the WebView is told the view is gone.
        setFullScreen(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((FrameLayout) getWindow().getDecorView()).removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;

        customViewCallback.onCustomViewHidden();
        // Show the content view.
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * 读取Intent参数并初始化界面
     */
    public final void initFromIntent() {
        // Defaults: hideTitle 0 keeps the title bar, classType 1, and flag 0 leaves the save
        // button hidden.
        String title = getIntent().getStringExtra("title");
        saveText = getIntent().getStringExtra("save");
        saveUrl = getIntent().getStringExtra("saveUrl");
        int hideTitle = getIntent().getIntExtra("hideTitle", 0);
        classType = getIntent().getIntExtra("classType", 1);
        flag = getIntent().getIntExtra("flag", 0);
        if (hideTitle == 1) {
            RelTitle.setVisibility(View.GONE);
        }
        if (flag == 1) {
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText("" + saveText);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    intent.putExtra("url", saveUrl);
                    intent.putExtra("title", saveText);
                    startActivity(intent);
                }
            });
        } else if (flag == 2) {
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText("" + saveText);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = classType;
                }
            });
        } else if (flag == 3) {
            saveTv.setVisibility(View.VISIBLE);
            saveTv.setText("" + saveText);
            saveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    evaluateJs("submit()");
                }
            });
        }
        titleTv.setText(title);
        currentUrl = getIntent().getStringExtra("url");
        // Steps back through the web history when possible, and closes the screen only when there
        // is nothing to go back to.
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });


        // Goes through loadUrl, which stores the URL and then runs setupWebView.
        loadUrl(currentUrl);
    }

    @SuppressLint("JavascriptInterface")
    public final void setupWebView(String url) {
        // A null or empty URL loads nothing, but the settings and clients below are still
        // installed. The load is issued before the settings in this method.
        if (!TextUtils.isEmpty(url)) {
            clearHistoryPending = true;
            webView.loadUrl(url);
        }
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);// JavaScript
        settings.setDomStorageEnabled(true);// 开启DOM storage
        //支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); //隐藏缩放工具
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDatabaseEnabled(true);

        /**5.0及以上不允许https页面加载http内容**/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks http sub-resources on https pages. It is applied
            // only on API 21+, where the setting exists.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The bridge is attached only when this URL starts with BASE_URL. A null URL or one on
        // another host gets no "androidJs" object.
        if (url != null && url.startsWith(ApiConfig.BASE_URL)) {
            webView.addJavascriptInterface(this, "androidJs");
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clears the history once after the pending load and then resets the flag, so
                // later navigations build history normally.
                if (clearHistoryPending){
                    clearHistoryPending = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewUtils.openOutside decides. Returning true stops the WebView from loading
                // the URL itself, and returning false lets it load in place.
                return WebViewUtils.openOutside(AllWebActivity.this, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed at once without a dialog. Returning true tells the WebView
                // the alert was handled.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {//获取网页标题
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                Log.i("wwwwwwwwwwwwwwww", "" + webView.isHardwareAccelerated());
            }

            //For Android >=5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the activity now owns the callback, which onActivityResult
                // must answer.
                AllWebActivity.this.openFileChooser(filePathCallback);
                return true;
            }
        });
    }

    /**
     * Opens a chooser limited to openable images. Request code 2 is the branch in onActivityResult
     * that answers filePathCallback.
     */
    public final void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent intentContent = new Intent(Intent.ACTION_GET_CONTENT);
        intentContent.addCategory(Intent.CATEGORY_OPENABLE);
        intentContent.setType("image/*");
        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, intentContent);
        intent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        System.out.println("-----------调用");
        startActivityForResult(intent, 2);
    }

    public final void setFullScreen(boolean enable) {
        // setFlags only changes bits inside the FLAG_FULLSCREEN mask. Passing 0 clears full
        // screen, and other window flags stay untouched.
        int flag = enable ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取视频，显示全屏
     *
     * @param view              全屏显示的视图
     * @param customViewCallback 回调接口
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one video can be full screen at a time, so the newcomer is dismissed through
            // its own callback while the current one stays.
            customViewCallback.onCustomViewHidden();
            return;
        }

        setFullScreen(true);
        // The WebView is hidden rather than removed, so the page keeps its state for
        // hideCustomView to show again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Hide the content view.
        webView.setVisibility(View.INVISIBLE);
        // Finally show the custom view container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // FullScreenContainer paints black and swallows touches, so nothing under it reacts while
        // the video is up.
        fullScreenContainer = new FullScreenContainer(AllWebActivity.this);
        fullScreenContainer.addView(view, fullScreenParams);
        decor.addView(fullScreenContainer, fullScreenParams);

        customView = view;
        this.customViewCallback = customViewCallback;
    }

    /**
     * Before the views are bound, this only records the URL.
     */
    public void loadUrl(String url) {
        currentUrl = url;
        if (webView != null)
            setupWebView(url);
    }

    /**
     * Bridge methods run on a WebView background thread. This one starts the download straight
     * away and does not hop to the UI thread; a null url becomes the text "null".
     */
    @JavascriptInterface
    public void download(String url, String type) {
        Log.i("aaaaaaaaaaaaaaaaaa", url + "===" + type);
        MyApplication.startDownload(AllWebActivity.this, "" + url);
    }

    @JavascriptInterface
    public void toZhiFu(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    EventBus.getInstance().post("cartShuaXin", 1);
                    JSONObject o = new JSONObject(json);
                    Intent intent = new Intent(AllWebActivity.this, ZhiFuActivity.class);
                    intent.putExtra("orderNumber", "" + o.getString("order_sn"));
                    intent.putExtra("jineStr", "" + o.getString("true_price"));
                    intent.putExtra("dataBean", new Gson().fromJson(json, OrderBean.class));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void goCallPhone(final String phone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                // places no call.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void goTiXian() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login token is read from preferences file "user", key "token", and appended
                // to the query as is.
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "wallet/takeOut?token=" + token);
                intent.putExtra("title", "提现");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void goRefund(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject o = new JSONObject(json);
                    int type = o.getInt("type");
                    String orderSn = o.getString("orderSn");
                    String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                    Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    intent.putExtra("url", ApiConfig.BASE_URL + "order/refund?token=" + token + "&orderSn=" + orderSn + "&type=" + type);
                    if (type == 1) {
                        intent.putExtra("title", "取消订单");
                    } else if (type == 2) {
                        intent.putExtra("title", "申请退款");
                    }else if (type == 3) {
                        intent.putExtra("title", "申请售后");
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void goTiXianInfo(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject o = new JSONObject(json);
                    // "desc" must be an int. 1 picks the shop title, and any other value picks the
                    // other title. money is a double, so 100 is written as "100.0" in the URL.
                    int type = o.getInt("desc");
                    double money = o.getDouble("money");
                    String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                    Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                    intent.putExtra("url", ApiConfig.BASE_URL + "wallet/shopTakeOut?token=" + token + "&desc=" + type + "&money=" +money);
                    intent.putExtra("save", "提现明细");
                    if (type == 1) {
                        intent.putExtra("title", "店铺提现");
                    } else {
                        intent.putExtra("title", "送养提现");
                    }
                    intent.putExtra("saveUrl", ApiConfig.BASE_URL + "wallet/takeOutRecord?token=" + token + "&desc=" + type);
                    // flag 1 makes the opened screen show a "提现明细" button. That button opens
                    // takeOutRecord with the same desc.
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void goShopOrderInfo(final String orderSn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + orderSn);
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "shopOrder/detail?token=" + token + "&orderSn=" + orderSn);
                intent.putExtra("title", "详情");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void toFaHuo(final String orderSn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + orderSn);
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "shopOrder/deliverGoods?token=" + token + "&orderSn=" + orderSn);
                intent.putExtra("title", "发货");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void goOrderInfo(final String orderSn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + orderSn);
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "order/detail?token=" + token + "&orderSn=" + orderSn);
                intent.putExtra("title", "详情");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void goShouHou(final String orderSn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + orderSn);
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "shopOrder/afterSales?token=" + token + "&orderSn=" + orderSn);
                intent.putExtra("title", "发货");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void goWuLiu(final String orderSn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + orderSn);
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                Intent intent = new Intent(AllWebActivity.this, AllWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "order/viewLog?token=" + token + "&orderSn=" + orderSn);
                intent.putExtra("title", "物流详情");
                startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void goback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("aaaaaaaaaaaaaaaaaa", "asdasdasd");
                if (webView.canGoBack()) {
                    Log.i("aaaaaaaaaaaaaaaaaa", "11111111111sd");
                    webView.goBack();
                } else {
                    Log.i("aaaaaaaaaaaaaaaaaa", "222222222");
                    finish();
                }
            }
        });

    }

    @JavascriptInterface
    public void goToCart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String token = SpUtils.getString(AllWebActivity.this, "user", "token");
                // Unlike the other bridge methods, this one opens CartWebActivity instead of
                // another instance of this screen.
                Intent intent = new Intent(AllWebActivity.this, CartWebActivity.class);
                intent.putExtra("url", ApiConfig.BASE_URL + "shoppingCart?token=" + token);
                intent.putExtra("title", "购物车");
                startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void showImgFull(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", "" + json);
                try {
                    JSONObject o = new JSONObject(json);
                    String inputString = "" + o.getString("imgs");
                    int index = o.getInt("index");
                    List<String> imgs = new ArrayList<>();
                    String[] strParts = inputString.split(",");
                    for (int i = 0; i < strParts.length; i++) {
                        imgs.add(strParts[i]);
                    }
                    MyApplication.showImages(AllWebActivity.this, imgs, index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 4 goes to activityResultCallback, and code 2 answers the file chooser.
        if (requestCode == 4) {
            if (activityResultCallback != null)
                activityResultCallback.onResult(resultCode, data);
        } else if (requestCode == 2) {
            if (filePathCallback == null) {
                return;
            }
            // A cancel or a missing Intent still answers the callback, with an empty array. The
            // pending page request is therefore always completed and then dropped.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            System.out.println("-----------界面执行了回调" + (result == null));
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[0]);
            }
            filePathCallback = null;
        }
        // super runs for every request code, after this handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_yiqi);
        StatusBarUtils.fitStatusBar(findViewById(android.R.id.content));
        getApplicationContext();
        getIntent().getIntExtra("youhuiType", 0);
        // Listeners are registered before the first page loads, so a refresh event can reach this
        // instance from the start.
        registerEventListeners();
        initFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //事件总线注销事件
        EventBus.getInstance().unregister("WebRx", webRxSubscription);
        EventBus.getInstance().unregister("zhifuResult", zhifuSubscription);
        EventBus.getInstance().unregister("allwebshuaxin", shuaxinSubscription);
        webView.destroy();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go straight to the default handling. The back key steps through web history
        // when it can, and otherwise falls through, which lets the activity close.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: // 音量+
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量-
                return super.onKeyDown(keyCode, event);
            default:
                break;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A black container that returns true from onTouchEvent, so touches that no child handles stop
     * here instead of reaching views beneath it.
     */
    public static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Receives the result code and data for request code 4 when one is set.
     */
    public abstract class ActivityResultCallback {
        public abstract void onResult(int resultCode, Intent data);
    }
}
