// Stand-in for the share SDK's entry point: get(activity) gets it,
// authorize(activity, media, listener) authorises, onActivityResult(requestCode, resultCode, data) takes the activity result.
// WeChat is never installed here, so every authorisation fails through the listener.
package social.share.sdk;

import android.app.Activity;
import android.content.Intent;

import d.r.d.gender.ShareMedia;
import social.share.sdk.utils.DeviceInfo;

public class ShareApi {
    public static ShareApi instance;

    public static ShareApi get(Activity activity) {
        DeviceInfo.context = activity.getApplicationContext();
        if (instance == null) {
            instance = new ShareApi();
        }
        return instance;
    }

    public void authorize(Activity activity, ShareMedia media, AuthListener listener) {
        listener.onError(media, new IllegalStateException("未安装微信"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
