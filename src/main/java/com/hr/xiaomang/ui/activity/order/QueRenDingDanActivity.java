package com.hr.xiaomang.ui.activity.order;

import com.hr.xiaomang.base.BaseActivity;

/**
 * 确认订单（支付成功后与支付页一同关闭）
 */
public class QueRenDingDanActivity extends BaseActivity {
}
