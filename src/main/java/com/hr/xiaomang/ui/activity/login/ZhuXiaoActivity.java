/*
 * Runs account cancellation by SMS code. The phone number is filled in from
 * MyApplication.userInfo, a code is requested through ZhuXiaoPresenter, and a one-second Handler
 * countdown then locks the send button. Submitting the phone and code calls cancelAccount. On
 * success the stored token is cleared and LoginActivity is started, and that screen finishes this
 * one along with the other tracked activities.
 */
package com.hr.xiaomang.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.hr.xiaomang.app.MyApplication;

import com.hr.xiaomang.base.BaseActivity2;
import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.mvp.presenter.ZhuXiaoPresenter;
import com.hr.xiaomang.mvp.view.ZhuXiaoView;
import com.hr.xiaomang.util.SpUtils;
import www.njql.hds.R;

public class ZhuXiaoActivity extends BaseActivity2<ZhuXiaoPresenter> implements ZhuXiaoView {


    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.iv_back)
    public ImageView backBt;
    @BindView(R.id.zhuce_phone_et)
    public TextView phoneEt;
    @BindView(R.id.zhuce_code_et)
    public EditText codeEt;
    @BindView(R.id.zhuce_bt)
    public Button zhuceBt;
    @BindView(R.id.zhuce_send_code_bt)
    public TextView sendCodeBt;
    @BindView(R.id.title)
    public TextView titleTv;

    /**
     * Holds the number shown on the send button, and is reset to 60 once the countdown ends.
     */
    public int countdownSeconds = 60;
    // 创建一个Handler对象来延迟执行任务
    public Handler handler = new Handler();


    @Override
    public ZhuXiaoPresenter createPresenter() {
        return new ZhuXiaoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuxiao);
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending countdown runnable, so none touches the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    public final void initViews() {
        titleTv.setText("注销账号");
        // Assumes userInfo and its data are already loaded. Appending "" makes a missing phone
        // show as text, not crash setText.
        phoneEt.setText(MyApplication.userInfo.getData().getPhone() + "");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneEt.getText().toString().trim();
                String  code = codeEt.getText().toString().trim();

                // The phone and the code must both be non-empty after trimming before a request is
                // sent.
                if (TextUtils.isEmpty(phone)) {
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Snackbar.make(rootView, "验证码不能为空", 1000).show();
                    return;
                }
                showLoading();
                // The button stays unclickable until onCancelAccountResult or
                // onCancelAccountFailed re-enables it, which blocks duplicate submissions.
                zhuceBt.setClickable(false);
                presenter.cancelAccount(phone,code);
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Snackbar.make(rootView, "手机号不能为空", 1000).show();
                    return;
                }
                showLoading();
                // Disabled while the request is in flight; the result callback re-enables it, and
                // startCountdown may disable it again.
                sendCodeBt.setClickable(false);
                presenter.sendCode(phone);

            }
        });
    }

    // 开始倒计时
    public final void startCountdown() {
        // Each call shows the current count and schedules one tick a second later. Starting at 60,
        // the button reads "60 s" to "1 s", then after the last tick it reads "重新获取" again, about
        // 60 seconds in all.
        sendCodeBt.setClickable(false);
        sendCodeBt.setText(countdownSeconds + " s");
        // 创建一个Runnable对象来执行倒计时赋值
        Runnable runnable = new Runnable() {
            // Recursion goes through startCountdown, so each second re-applies the text and the
            // disabled state.
            @Override
            public void run() {
                // 如果还有剩余秒数
                if (countdownSeconds > 1) {
                    // 减一秒
                    countdownSeconds--;
                    // 继续下一秒的倒计时
                    startCountdown();
                } else {
                    // 否则，恢复按钮为可重新获取
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setClickable(true);
                    // Resets the count so the next successful send starts again from 60.
                    countdownSeconds = 60;
                }
            }
        };
        // 延迟一秒后执行
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onSendCodeResult(ApiResult result) {
        hideLoading();
        // Enabling comes first because startCountdown immediately disables the button again on
        // success, while failures leave it usable.
        sendCodeBt.setClickable(true);
        if (result.getCode() == 200) {
            startCountdown();
        } else {
            Snackbar.make(rootView, result.getMsg() + "", 1000).show();
        }
    }

    @Override
    public void onSendCodeFailed(String info) {
        hideLoading();
        sendCodeBt.setClickable(true);
        Toast.makeText(ZhuXiaoActivity.this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelAccountResult(ApiResult result) {
        hideLoading();
        zhuceBt.setClickable(true);
        if (result.getCode() == 200) {
            Toast.makeText(ZhuXiaoActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
            // An empty token in the "user" preferences marks the user as logged out before the
            // login screen opens.
            SpUtils.putString(MyApplication.getContext(), "user", "token", "");
            startActivity(new Intent(ZhuXiaoActivity.this, LoginActivity.class));

        } else {
            // Repeats the enable already done above; either way the button is usable again after a
            // rejected cancellation.
            zhuceBt.setClickable(true);
            Snackbar.make(rootView, result.getMsg() + "", 1000).show();
        }
    }

    @Override
    public void onCancelAccountFailed(String info) {
        hideLoading();
        // A network failure leaves the entered code in place, so the user can resubmit.
        zhuceBt.setClickable(true);
        Toast.makeText(ZhuXiaoActivity.this, "注销失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }
}
