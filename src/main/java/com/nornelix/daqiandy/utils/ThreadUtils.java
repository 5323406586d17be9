/*
 * Holds a Handler on the main looper, and starts each background runnable on its own new thread
 * with no pooling.
 */
package com.nornelix.daqiandy.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class ThreadUtils {
    public static final Handler mainHandler;

    static {
        new Handler(Looper.getMainLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runInBackground(Runnable runnable) {
        (new Thread(runnable)).start();
    }
}
