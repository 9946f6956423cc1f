// Stand-in for the Rong IM kit (io.rong.imkit, not served): its executors; mainThread runs work on the main looper.
package io.rong.imkit.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    public Executor mainThread() {
        return main::post;
    }
}
