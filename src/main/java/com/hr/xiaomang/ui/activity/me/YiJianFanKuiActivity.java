/*
 * Feedback form that trims the text, rejects it when empty, and posts it together with the stored
 * token. On code 200 it thanks the user and closes the screen; otherwise it shows the server's
 * message and stays open.
 */
package com.hr.xiaomang.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.xiaomang.base.BaseActivity;
import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.net.ApiCallback;
import com.hr.xiaomang.net.ApiClient;
import com.hr.xiaomang.net.ApiService;
import com.hr.xiaomang.net.ErrorCodeHandler;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import www.njql.hds.R;

/**
 * 意见反馈
 */
public class YiJianFanKuiActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijianfankui);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Kept as a local variable because the click lambda captures it, so no field is needed.
        EditText contentEt = findViewById(R.id.fankui_et);
        findViewById(R.id.fankui_bt).setOnClickListener(v -> {
            // Because of trim, whitespace-only input counts as empty: three spaces show the prompt
            // and nothing is sent.
            String content = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入反馈内容");
                return;
            }
            // The token is read on each click, so it is the value stored at that moment.
            String token = SpUtils.getString(this, "user", "token");
            ApiClient.getInstance().create(ApiService.class).feedback(token, content).enqueue(new ApiCallback<ApiResult>() {
                @Override
                public void onSuccess(ApiResult result) {
                    // This runs first, so a 401 opens the login screen before the toast appears.
                    ErrorCodeHandler.handle(result.getCode());
                    // For example, code 500 with msg X shows X and leaves the form open for
                    // another try.
                    ToastUtils.show(result.getCode() == 200 ? "提交成功，感谢您的反馈" : result.getMsg());
                    if (result.getCode() == 200) {
                        finish();
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                }
            });
        });
    }
}
