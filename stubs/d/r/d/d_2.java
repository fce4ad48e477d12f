// Stand-in for the share SDK's entry point (obfuscated name kept): g(activity) gets it,
// i(activity, media, listener) authorises, j(requestCode, resultCode, data) takes the activity result.
// WeChat is never installed here, so every authorisation fails through the listener.
package d.r.d;

import android.app.Activity;
import android.content.Intent;

import d.r.d.gender.ShareMedia;
import social.share.sdk.AuthListener;
import social.share.sdk.utils.DeviceInfo;

public class d_2 {
    public static d_2 instance;

    public static d_2 g(Activity activity) {
        DeviceInfo.context = activity.getApplicationContext();
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public void i(Activity activity, ShareMedia media, AuthListener listener) {
        listener.onError(media, new IllegalStateException("未安装微信"));
    }

    public void j(int requestCode, int resultCode, Intent data) {
    }
}
