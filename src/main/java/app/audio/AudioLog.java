/*
 * Sends debug and error messages to the Android log under one fixed tag.
 */
package app.audio;

import android.util.Log;

public class AudioLog {
    public static void debug(String msg){
        Log.d("AudioVisualize", msg);
    }

    public static void error(String msg) {
        Log.e("AudioVisualize", msg);
    }
}
