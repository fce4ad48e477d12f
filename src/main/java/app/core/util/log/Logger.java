/*
 * Writes a throwable to the Android error log under one fixed tag, together with its stack trace.
 */
package app.core.util.log;

import android.util.Log;

public class Logger {
    public static void logError(Throwable e) {
        Log.e("Logger", e.toString(), e);
    }
}
