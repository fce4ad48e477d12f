/*
 * Specializes SsoHandler for Activity contexts: init runs the superclass setup first, then casts
 * the context to Activity, so a non-Activity context throws ClassCastException.
 */
package d.r.d.sso;

import android.app.Activity;
import android.content.Context;

import social.share.sdk.Platforms.PlatformInfo;

public class ActivitySsoHandler extends SsoHandler {

    /**
     * 传入的 context 须为 Activity, 否则强转失败。
     */
    @Override
    public void init(Context context, PlatformInfo info) {
        super.init(context, info);
        Activity activity = (Activity) context;
    }

    @Override
    public String getPlatformName() {
        // Reports the platformId value as the platform name.
        return platformId;
    }
}
