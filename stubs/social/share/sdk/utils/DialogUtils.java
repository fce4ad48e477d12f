// Stand-in for the share SDK's progress dialog helper.
package social.share.sdk.utils;

import android.app.Dialog;

public class DialogUtils {
    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
