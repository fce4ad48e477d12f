/*
 * Hosts a cart page in a WebView under a title bar whose right-hand button flips an edit flag and
 * runs the page's ifFootState() script. onCreate subscribes to two event-bus channels, then
 * initViews reads the intent extras and calls loadUrl, which configures the WebView and exposes
 * this activity to page script as androidJs. Page script calls back through download, submitOrder
 * and goback; the chrome client sends file picks through onActivityResult and full-screen video
 * through showCustomView and hideCustomView. The clearHistoryPending flag, set before a load or
 * reload, makes the next history update wipe the back stack.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.xiaomang.app.MyApplication;

import com.hr.xiaomang.net.ApiConfig;
import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bus.EventBus;
import com.hr.xiaomang.mvp.presenter.CartWebPresenter;
import com.hr.xiaomang.mvp.view.CartWebView;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ScreenUtils;
import com.hr.xiaomang.util.WebViewUtils;

import io.reactivex.Observable;

import www.njql.hds.R;

/**
 * Serves as the CartWebView for the presenter built in createPresenter, and as a
 * Thread.UncaughtExceptionHandler whose uncaughtException has an empty body.
 */
public class CartWebActivity extends BaseActivity2<CartWebPresenter> implements CartWebView, Thread.UncaughtExceptionHandler {

    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.webview)
    public WebView webView;
    /**
     * Non-null only while a full-screen view is shown; showCustomView checks it to turn away a
     * second request.
     */
    public View customView;
    public FrameLayout customViewContainer;
    /**
     * Kept so hideCustomView can tell the WebView the full-screen view has gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Held between openImageChooser and the request-code-2 branch of onActivityResult, then set
     * back to null once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public abstract class ActivityResultHandler {
        public abstract void handleResult(int resultCode, Intent data);
    }
    /**
     * onActivityResult hands results for request code 4 to this handler when it is set.
     */
    public ActivityResultHandler activityResultHandler;
    /**
     * Shared match-parent params, used both to place the video view in its container and the
     * container in the decor view.
     */
    public static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public String url;
    // when set, the next history update clears the WebView back stack
    public boolean clearHistoryPending = false;
    /**
     * Tracks which of the two labels the save button shows; false on creation.
     */
    public boolean editMode = false;

    public Observable<Object> webRxSubscription;
    public Observable<Integer> cartRefreshSubscription;
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.title1)
    public RelativeLayout RelTitle;
    @BindView(R.id.save)
    public TextView saveTv;

    /**
     * Posting to the WebView lets bridge methods, which are not called on the UI thread, use this
     * safely. Below KitKat the script runs through loadUrl with a javascript: prefix; otherwise
     * evaluateJavascript runs it and the returned value is ignored.
     */
    public final void evaluateJs(String script) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    webView.loadUrl("javascript:" + script);
                } else {
                    webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });

    }

    @SuppressLint("CheckResult")
    public final void subscribeRxEvents() {
        // Values on this channel are received but not acted on.
        webRxSubscription = EventBus.getInstance().register("WebRx");
        webRxSubscription.subscribe(object -> {
            // events on this channel are ignored here
        });
        cartRefreshSubscription = EventBus.getInstance().register("cartShuaXin");
        // Only the value 1 acts: it arms clearHistoryPending and reloads, so once the reload
        // updates history the back stack holds just the reloaded page. Other values are ignored.
        cartRefreshSubscription.subscribe(type -> {
            if (type == 1) {
                clearHistoryPending = true;
                webView.reload();
            }
        });
    }

    @Override
    public CartWebPresenter createPresenter() {
        return new CartWebPresenter(this);
    }

    /**
     * initViews reads the bound view fields and starts the first load, so it runs after
     * setContentView and the event subscriptions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_yiqi);
        getApplicationContext();
        subscribeRxEvents();
        initViews();
    }

    public final void initViews() {
        String title = getIntent().getStringExtra("title");
        // A hideTitle of 1 hides the title bar; a missing extra defaults to 0 and keeps it. The
        // cast requires the WebView's parent to be a LinearLayout.
        int noTitle = getIntent().getIntExtra("hideTitle", 0);
        if (noTitle == 1) {
            RelTitle.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            // fall back to a fixed height when the reported one is implausibly small
            if (statusBarHeight < 10) {
                statusBarHeight = MyApplication.dp2px(26);
            }
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            webView.setLayoutParams(layoutParams);
        }

        saveTv.setVisibility(View.VISIBLE);
        if (editMode) {
            saveTv.setText("完成");
        } else {
            saveTv.setText("编辑");
        }
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches flip the flag and label and run the same script; the page decides
                // what to show, and the native side only tracks the label.
                if (editMode) {
                    saveTv.setText("编辑");
                    editMode = false;
                    evaluateJs("ifFootState()");

                } else {
                    saveTv.setText("完成");
                    editMode = true;
                    evaluateJs("ifFootState()");
                }
            }
        });
        titleTv.setText(title);
        url = getIntent().getStringExtra("url");
        Log.i("uuuuuuuuuuuuuuuuuuu", url);

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through web history when possible and otherwise closes the screen,
                // the same rule as goback() and the hardware back key.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        loadUrl(url);

    }

    @SuppressLint("JavascriptInterface")
    public final void initWebView(String url) {
        // A null or empty URL skips the load, but the settings, bridge and clients below are still
        // applied.
        if (!TextUtils.isEmpty(url)) {
            clearHistoryPending = true;
            webView.loadUrl(url);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置添加localStorage
        settings.setDomStorageEnabled(true);
        // 设置自动适应屏幕，自动调整尺寸
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //是否可以缩放，默认true
        settings.setSupportZoom(true);
        //是否显示缩放按钮，默认false
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式

        settings.setAllowFileAccess(true);//允许访问文件

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        //设置Web编码
        settings.setDefaultTextEncodingName("utf-8");

        //设置是否启用数据库存储
        settings.setDatabaseEnabled(true);

        //不允许https页面混用http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Only the methods marked @JavascriptInterface (download, submitOrder, goback) are
        // callable from page script on API 17 and above.
        webView.addJavascriptInterface(this, "androidJs");

        webView.setWebViewClient(new WebViewClient() {


            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // History is cleared after the new entry is recorded, so the current page becomes
                // the only entry and canGoBack() returns false, letting back finish the activity.
                if (clearHistoryPending) {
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
                // Returning true stops the WebView from loading the URL itself; false lets it load
                // in place.
                return WebViewUtils.openOutside(CartWebActivity.this, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
                // Alerts are confirmed at once without a dialog; returning true tells the WebView
                // the alert was handled.
                result.confirm();
                return true;
            }


            @Override
            public View getVideoLoadingProgressView() {
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //For Android >= 5.0
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openImageChooser(filePathCallback);
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                Log.i("wwwwwwwwwwwwwwww", webView.isHardwareAccelerated() + "");

            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    /**
     * Replaces any stored callback; request code 2 is the one onActivityResult matches to answer
     * it.
     */
    public final void openImageChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择图片");
        System.out.println("-----------调用");
        startActivityForResult(chooserIntent, 2);
    }

    // true clears the full screen flag, false sets it
    public final void setFullScreen(boolean clear) {
        int flag = 0;
        if (clear) {
            flag = 0;
        } else {
            flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        // With FLAG_FULLSCREEN as the mask only that bit changes: passing 0 clears it and passing
        // the flag sets it.
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Switches to full screen and landscape, hides the WebView and lays a BlackFrameLayout holding
     * the supplied view over the whole decor view; the view and callback are stored so
     * hideCustomView can undo this.
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        //设置全屏
        setFullScreen(false);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // INVISIBLE rather than GONE keeps the WebView's layout in place while it is covered.
        webView.setVisibility(View.INVISIBLE);
        // Add the custom view to its container.
        this.customViewContainer = new CartWebActivity.BlackFrameLayout(this);

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        customViewContainer.addView(view, fullScreenParams);
        decorView.addView(customViewContainer, fullScreenParams);

        this.customView = view;
        this.customViewCallback = callback;
    }

    public final void hideCustomView() {
        // Does nothing when no custom view is shown, so repeated hide calls are harmless.
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hide the custom view.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        // Remove the container.
        customViewContainer = null;
        customView = null;
        // The callback is told only after the fields are cleared, so a new showCustomView is
        // accepted from then on.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @JavascriptInterface
    public void download(String url, String type) {
        Log.i("aaaaaaaaaaaaaaaaaa", url + "===" + type);
        MyApplication.startDownload(this, "" + url);

    }

    @JavascriptInterface
    public void submitOrder(String shoppingIds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ccccccccccccccc", shoppingIds + "");
                String token = SpUtils.getString(CartWebActivity.this, "user", "token");
                Intent intent = new Intent(CartWebActivity.this, AllWebActivity.class);
                url = ApiConfig.BASE_URL + "order/submit?" + "token=" + token + "&pet_id=0&type=1&shopping_ids=" + shoppingIds + "&distribution_way_freight=&distribution_way_id=&order_type=1";
                intent.putExtra("url", url);
                intent.putExtra("title", "提交订单");
                startActivity(intent);
            }
        });

    }

    @JavascriptInterface
    public void goback() {
        // WebView methods must run on the UI thread, so the back step is posted there from the
        // bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("aaaaaaaaaaaaaaaaaa", "asdasdasd");
                if (webView.canGoBack()) {
                    Log.i("aaaaaaaaaaaaaaaaaa", "11111111111sd");
                    //goBack()表示返回webView的上一页面
                    webView.goBack();
                } else {
                    Log.i("aaaaaaaaaaaaaaaaaa", "222222222");
                    finish();
                }
            }
        });
    }

    /**
     * Keeps the URL in the field before setup; with no WebView bound nothing is set up or loaded.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null) {
            initWebView(url);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4) {
            if (activityResultHandler != null) {
                activityResultHandler.handleResult(resultCode, data);
            }
        } else if (requestCode == 2) {
            if (filePathCallback == null) {
                return;
            }
            // A cancelled pick or missing data gives null, and an empty array is then passed so
            // the WebView learns no file was chosen and can open the picker again.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            System.out.println("-----------界面执行了回调" + (result == null));
            if (result != null) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }
            // Cleared so a later result cannot answer a request that has already been answered.
            filePathCallback = null;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same keys and Observables that subscribeRxEvents registered, then
        // destroys the WebView.
        EventBus.getInstance().unregister("WebRx", webRxSubscription);
        EventBus.getInstance().unregister("cartShuaXin", cartRefreshSubscription);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys keep their default handling; back is consumed only while web history exists,
        // otherwise the default finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

    }

    /**
     * A black backdrop for full-screen video; onTouchEvent returning true consumes touches the
     * video view leaves unhandled, so they do not reach views beneath.
     */
    public static class BlackFrameLayout extends FrameLayout {

        public BlackFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }


}
