// Stand-in for the vivo channel SDK's log helper: writes to android.util.Log.
package com.vivo.unionsdk;

import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
