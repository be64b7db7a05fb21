package utils;

import android.util.Log;

/**
 * Log output that can be switched off as a whole (AppApplication turns it off at start).
 */
public class AppLog {

    /**
     * Read on every call, so setDebug takes effect for the very next log line.
     */
    public static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void e(String tag, String msg) {
        // Log.e refuses a null message, and callers pass e.g. Exception.getMessage().
        if (isDebug)
            Log.e(tag, String.valueOf(msg));
    }
}
