/*
 * Reacts to a response code: on 401 it empties the stored token and starts the login screen, and
 * any other code does nothing.
 */
package com.hr.xiaomang.net;

import android.content.Context;
import android.content.Intent;

import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.ui.activity.login.LoginActivity;
import com.hr.xiaomang.util.SpUtils;

public class ErrorCodeHandler {

    /**
     * 登录失效时清除 token 并打开登录页
     */
    public static void handle(int code) {
        if (code == ApiConfig.CODE_NOT_LOGIN) {
            Context context = MyApplication.getContext();
            SpUtils.putString(context, "user", "token", "");
            // NEW_TASK is required because the start uses the application context rather than an
            // activity.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
