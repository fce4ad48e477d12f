/*
 * Shows a modal privacy-consent dialog and reports the user's choice through ConfirmListener.
 * setCancelable(false) stops the back key and outside taps from closing it, so for the user the
 * only way out is one of the two buttons, each of which calls its own listener method.
 */
package com.hr.xiaomang.util;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils {

    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * 用户协议和隐私政策弹窗
     */
    public static void showPrivacyDialog(Activity activity, String text, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> listener.onCancel())
                .setPositiveButton("同意", (dialog, which) -> listener.onConfirm())
                .show();
    }
}
