/*
 * Wraps SharedPreferences files as string stores, and saves UserInfo and AppInfo.Data as Gson JSON
 * strings. Static methods take the file and key. Instance methods hold an application context and
 * return a new empty object when nothing is saved.
 */
package com.hr.xiaomang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hr.xiaomang.app.MyApplication;
import com.hr.xiaomang.bean.AppInfo;
import com.hr.xiaomang.bean.UserInfo;

/**
 * SharedPreferences 存取（文件 user、yinsi 等）
 */
public class SpUtils {

    public final Context context;

    public SpUtils(Context context) {
        // Keeping the application context means an instance never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static SpUtils getInstance(Context context) {
        // Builds a new instance on every call; instances share only the underlying preference
        // files.
        return new SpUtils(context);
    }

    public static String getString(Context context, String file, String key) {
        // A missing key returns "" instead of null, so callers test for emptiness.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getString(String file, String key) {
        return getString(MyApplication.getContext(), file, key);
    }

    public static void putString(Context context, String file, String key, String value) {
        // apply writes to disk asynchronously, while the next read already sees the new value in
        // memory.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** 保存的用户信息，未登录时各项为空 */
    public UserInfo getUser() {
        // Gson returns null for the empty string that an unsaved user reads as, and that case
        // falls back to a new UserInfo; a malformed saved string makes fromJson throw.
        UserInfo user = new Gson().fromJson(getString(context, "user", "userInfo"), UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public void saveUser(UserInfo user) {
        putString(context, "user", "userInfo", new Gson().toJson(user));
    }

    public AppInfo.Data getAppInfo() {
        // Handles an empty string the same way as getUser, but reads from the app file.
        AppInfo.Data info = new Gson().fromJson(getString(context, "app", "appInfo"), AppInfo.Data.class);
        return info == null ? new AppInfo.Data() : info;
    }

    public void saveAppInfo(AppInfo.Data info) {
        putString(context, "app", "appInfo", new Gson().toJson(info));
    }
}
