// Stand-in for the Pangle ad SDK (not served): there is no ad network, so every splash request fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public static TTAdNative createAdNative(Context context) {
        return (slot, listener, timeoutMs) -> new Handler(Looper.getMainLooper())
                .post(() -> listener.onSplashLoadFail(new CSJAdError(20001, "no ad")));
    }
}
