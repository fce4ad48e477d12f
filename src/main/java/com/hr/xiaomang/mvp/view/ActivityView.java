package com.hr.xiaomang.mvp.view;

/**
 * 无需回调的页面
 */
public interface ActivityView {
}
