// Stand-in for the share SDK's logger: writes to logcat under the tag "ShareSDK".
package social.share.sdk.utils;

import android.util.Log;

public class Logger {
    public static void debug(String msg) {
        Log.d("ShareSDK", msg);
    }

    public static void info(String... msgs) {
        Log.i("ShareSDK", String.join("\n", msgs));
    }
}
