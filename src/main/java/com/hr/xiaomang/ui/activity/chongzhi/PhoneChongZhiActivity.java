/*
 * Reuses the video top-up screen for phone credit. It overrides initItem so the phone field stays
 * visible and the button orders type 1 with the number the user entered.
 */
package com.hr.xiaomang.ui.activity.chongzhi;

import android.text.TextUtils;
import android.widget.TextView;

import com.hr.xiaomang.util.ToastUtils;

import www.njql.hds.R;

/**
 * 话费充值
 */
public class PhoneChongZhiActivity extends VideoChongZhiActivity {

    @Override
    public void initItem() {
        ((TextView) findViewById(R.id.title)).setText("话费充值");
        // Here the name view shows an input prompt instead of an item name.
        nameTv.setText("请输入充值手机号");
        findViewById(R.id.chongzhi_bt).setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            // trim first means whitespace-only input also counts as empty.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            // itemId is 0 when the intent does not carry it.
            createOrder(1, getIntent().getIntExtra("itemId", 0), phone);
        });
    }
}
