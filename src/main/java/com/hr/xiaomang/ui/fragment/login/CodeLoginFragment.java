/*
 * Runs SMS-code login. The send button checks the phone, disables itself and asks the presenter
 * for a code; a 200 answer starts a 60-second countdown, and anything else re-enables the button.
 * login() checks both inputs, disables login and shows loading on the host, then calls the
 * presenter. A 200 login stores the token under "user"/"token" and requests user info. That final
 * result, and every failure, goes to the host, which must be a LoginActivity.
 */
package com.hr.xiaomang.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.xiaomang.base.BaseMvpFragment;
import com.hr.xiaomang.bean.ApiResult;
import com.hr.xiaomang.bean.UserEvent;
import com.hr.xiaomang.bean.VipChangedEvent;
import com.hr.xiaomang.mvp.presenter.LoginPresenter;
import com.hr.xiaomang.mvp.view.LoginView;
import com.hr.xiaomang.ui.activity.login.LoginActivity;
import com.hr.xiaomang.util.SpUtils;
import com.hr.xiaomang.util.ToastUtils;

import www.njql.hds.R;

/**
 * 短信验证码登录
 */
public class CodeLoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginView {

    public EditText phoneEt;
    public EditText codeEt;
    public TextView sendCodeBt;
    /**
     * Kept so that onDestroyView can cancel it; it is null until the first successful send.
     */
    public CountDownTimer countDownTimer;

    @Override
    public LoginPresenter createPresenter() {
        // The presenter reports back to this fragment as its LoginView.
        return new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_login, container, false);
        phoneEt = view.findViewById(R.id.login_phone_et);
        codeEt = view.findViewById(R.id.login_code_et);
        sendCodeBt = view.findViewById(R.id.login_send_code_bt);
        // Only emptiness is checked; any non-empty trimmed text is sent.
        sendCodeBt.setOnClickListener(v -> {
            String phone = phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不能为空");
                return;
            }
            // The button stays unclickable while the request and the countdown run.
            // onSendCodeFailed or the countdown's onFinish makes it clickable again.
            sendCodeBt.setClickable(false);
            presenter.sendCode(phone);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing into the button after the view is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public LoginActivity getLoginActivity() {
        // The cast throws if the fragment sits in any other activity.
        return (LoginActivity) getActivity();
    }

    public void login() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        // Login is disabled and loading shown before the request; the host's onUserInfoResult or
        // onUserInfoFailed are the points where this ends.
        getLoginActivity().setLoginEnabled(false);
        getLoginActivity().showLoading();
        presenter.login(phone, code);
    }

    // 60 秒后可重新获取
    public final void startCountdown() {
        // 60,000 ms in total, with a tick about every 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up: 59,980 ms left gives 60 s and 999 ms gives 1 s. Plain
                // division would start at 59 and end on 0.
                sendCodeBt.setText((millisUntilFinished + 999) / 1000 + " s");
            }

            @Override
            public void onFinish() {
                sendCodeBt.setText("重新获取");
                sendCodeBt.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onSendCodeResult(ApiResult result) {
        if (result.getCode() == 200) {
            startCountdown();
        } else {
            // A non-200 answer reuses the failure path, so the button becomes clickable and the
            // server's message is shown.
            onSendCodeFailed(result.getMsg());
        }
    }

    @Override
    public void onSendCodeFailed(String info) {
        sendCodeBt.setClickable(true);
        ToastUtils.show(info);
    }

    @Override
    public void onLoginResult(UserEvent result) {
        if (result.getCode() == 200) {
            // The token is stored where HomePresenter and MyApplication.openVip read it, before
            // the user info request goes out.
            SpUtils.putString(getActivity(), "user", "token", result.getData().getToken());
            presenter.getUserInfo(result.getData().getToken());
        } else {
            // A rejected login is handled like a failed user-info step: toast, then the host is
            // told.
            onUserInfoFailed(result.getMsg());
        }
    }

    @Override
    public void onLoginFailed(String info) {
        // Network errors on login take the same route as a rejection.
        onUserInfoFailed(info);
    }

    @Override
    public void onUserInfoResult(VipChangedEvent result) {
        // The result is passed on whatever its code; LoginActivity decides what it means.
        getLoginActivity().onUserInfoResult(result);
    }

    @Override
    public void onUserInfoFailed(String info) {
        ToastUtils.show(info);
        getLoginActivity().onUserInfoFailed(info);
    }
}
