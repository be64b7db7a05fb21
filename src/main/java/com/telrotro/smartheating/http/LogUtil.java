/*
 * Wraps android.util.Log so that messages at every level are written only while enabled is true,
 * and prefixes each tag with six dashes. enabled is copied from NetConst.isLogDebug when LogUtil
 * is initialized, and it stays public and non-final afterwards.
 */
package com.telrotro.smartheating.http;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = NetConst.isLogDebug;

    public static void d(String tag, String message) {
        if (enabled) {
            // A tag "net" is logged as "------net".
            Log.d("------"+tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e("------"+tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i("------"+tag, message);
        }
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v("------"+tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (enabled) {
            Log.w("------"+tag, message);
        }
    }

}
