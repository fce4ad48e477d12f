package com.hr.xiaomang.util;

import android.content.Context;
import android.webkit.WebView;

public class WebViewUtils {

    public static void loadHtml(Context context, WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
