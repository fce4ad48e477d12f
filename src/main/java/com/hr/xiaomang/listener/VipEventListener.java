/*
 * Receives MePresenter's results, either changed user data or a message; both methods do nothing
 * by default.
 */
package com.hr.xiaomang.listener;

import com.hr.xiaomang.bean.VipChangedEvent;

/**
 * 用户/会员信息变化
 */
public interface VipEventListener {
    default void onVipChanged(VipChangedEvent event) {
    }

    default void onVipMessage(String msg) {
    }
}
