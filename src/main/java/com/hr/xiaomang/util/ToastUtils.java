/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.hr.xiaomang.util;

import android.widget.Toast;

import com.hr.xiaomang.app.MyApplication;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
