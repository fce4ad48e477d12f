/*
 * WebView helpers: one renders an HTML string, and the other decides whether a link stays in the
 * WebView or goes to the system.
 */
package com.hr.xiaomang.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.hr.xiaomang.net.ApiConfig;

public class WebViewUtils {

    public static void loadHtml(Context context, WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 本应用以外的链接交给系统打开，返回 true 时 WebView 不再加载它
     */
    public static boolean openOutside(Context context, String url) {
        // A plain prefix test: any URL beginning with BASE_URL stays in the WebView.
        if (url.startsWith(ApiConfig.BASE_URL)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Even when no app can open the link, true is returned, so the WebView still does not
            // load it.
            e.printStackTrace();
        }
        return true;
    }
}
