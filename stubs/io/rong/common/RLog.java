// Stand-in for the Rong IM SDK's log (io.rong.common, not served): writes to the Android log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
