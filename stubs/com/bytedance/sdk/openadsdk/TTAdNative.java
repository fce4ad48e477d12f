// Stand-in for the Pangle ad SDK (not served): the ad loader.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs);
}
