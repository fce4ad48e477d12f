/*
 * Keeps the shrunken splash ad view as one shared piece of state. show acts only after
 * setReady(true), recording the splash view and scaling it to 30% around a pivot at the decor
 * view's width and height. attachClickEye records a view and reports onShow. dismiss detaches the
 * recorded view from its parent and forgets it, and isShowing reports whether a view is currently
 * recorded.
 */
package com.hr.xiaomang.util.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 点睛：开屏结束后广告缩小停留在页面角落
 */
public class ClickEyeManager {

    public interface Callback {
        void onShow();

        void onClose(int type);
    }

    public static final ClickEyeManager instance = new ClickEyeManager();
    public boolean ready;
    /** 正在展示的点睛视图 */
    public View clickEyeView;

    public static ClickEyeManager getInstance() {
        return instance;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        return clickEyeView != null;
    }

    public void show(CSJSplashAd ad, View splashView, View decorView) {
        // If the manager is not ready or there is no view, nothing changes and isShowing keeps its
        // previous answer.
        if (!ready || splashView == null) {
            return;
        }
        clickEyeView = splashView;
        splashView.setPivotX(decorView.getWidth());
        splashView.setPivotY(decorView.getHeight());
        // Example: a 1080×2340 view draws at 324×702 while keeping its layout size.
        splashView.setScaleX(0.3f);
        splashView.setScaleY(0.3f);
    }

    public void attachClickEye(View splashView, ViewGroup container, Callback callback) {
        clickEyeView = splashView;
        callback.onShow();
    }

    public void dismiss() {
        // The parent check skips removal when the view is already detached; the reference is
        // cleared in either case.
        if (clickEyeView != null && clickEyeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) clickEyeView.getParent()).removeView(clickEyeView);
        }
        clickEyeView = null;
    }
}
