// Stand-in for the share SDK's device helper: holds the application context it was started with.
package social.share.sdk.utils;

import android.content.Context;

public class DeviceInfo {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
