/*
 * Process-wide holder that hands out TTAdNative loaders from TTAdSdk for the given context; every
 * caller of getInstance shares the one eagerly created instance.
 */
package com.hr.xiaomang.util.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告
 */
public class AdManager {

    public static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.createAdNative(context);
    }
}
