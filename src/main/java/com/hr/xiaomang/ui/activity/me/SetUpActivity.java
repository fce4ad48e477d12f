/*
 * Settings screen with a back button and two entries, each of which starts another activity:
 * GuanYuWoMenActivity or ZhuXiaoActivity.
 */
package com.hr.xiaomang.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.ui.activity.login.ZhuXiaoActivity;

import www.njql.hds.R;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ((TextView) findViewById(R.id.title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // These intents use the activity itself as context, so no NEW_TASK flag is needed, unlike
        // the starts from the application context elsewhere.
        findViewById(R.id.setup_guanyu).setOnClickListener(v -> startActivity(new Intent(this, GuanYuWoMenActivity.class)));
        findViewById(R.id.setup_zhuxiao).setOnClickListener(v -> startActivity(new Intent(this, ZhuXiaoActivity.class)));
    }
}
