// Stand-in for the Pangle ad SDK (not served): a loaded splash ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    void showSplashView(ViewGroup container);
    void setSplashAdListener(SplashAdListener listener);
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);
    View getSplashView();
    void setSplashClickEyeListener(SplashClickEyeListener listener);
    void showSplashClickEyeView(ViewGroup container);
}
