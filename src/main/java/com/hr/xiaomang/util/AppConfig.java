/*
 * Reads values tied to the app's own package: a manifest meta-data string by key, and the MD5 of
 * the first signing certificate as lowercase hex. When the lookup fails, each method returns an
 * empty string instead of throwing.
 */
package com.hr.xiaomang.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.hr.xiaomang.app.MyApplication;

import java.security.MessageDigest;

public class AppConfig {

    /**
     * 清单文件中 meta-data 的值
     */
    public static String getValue(String key) {
        try {
            Context context = MyApplication.getContext();
            // Uses the application context from MyApplication, so it can be called without an
            // Activity. A missing key and an absent meta-data bundle both give "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString(key, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用签名证书的 MD5
     */
    public static String getPackageSign(Context context) {
        try {
            // Only the first signature is hashed, so an app signed with several certificates
            // yields the first one's digest.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                // %02x keeps leading zeros, so each byte becomes exactly two lowercase hex digits
                // and a successful result is 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
