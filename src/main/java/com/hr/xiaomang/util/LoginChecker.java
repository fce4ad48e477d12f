/*
 * Gates fragment actions on login. A non-empty saved token in the user preferences counts as
 * logged in; otherwise the method starts LoginActivity and returns false so the caller can stop.
 */
package com.hr.xiaomang.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hr.xiaomang.ui.activity.login.LoginActivity;

public class LoginChecker {

    /**
     * 已登录返回 true，否则打开登录页
     */
    public static boolean check(Fragment fragment) {
        if (!TextUtils.isEmpty(SpUtils.getString(fragment.requireContext(), "user", "token"))) {
            return true;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        return false;
    }
}
