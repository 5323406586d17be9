// Stands in for the Aliyun short-video kit's click guard (com.aliyun.svideo common utils), not
// served: tells whether a click came too soon after the last accepted one.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public final class FastClickUtil {
    private static final long INTERVAL = 500;
    private static final long LONG_INTERVAL = 1000;

    private static long lastClick;
    private static long lastLongClick;
    private static String lastActivity;
    private static long lastActivityClick;

    private FastClickUtil() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that started again (a new process) counts the last click as long past.
        if (lastClick != 0 && now >= lastClick && now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static synchronized boolean isFastClickLong() {
        long now = SystemClock.elapsedRealtime();
        if (lastLongClick != 0 && now >= lastLongClick && now - lastLongClick < LONG_INTERVAL) {
            return true;
        }
        lastLongClick = now;
        return false;
    }

    /** A second click that opens the same activity within the long interval is too fast. */
    public static synchronized boolean isFastClickActivity(String activityName) {
        long now = SystemClock.elapsedRealtime();
        if (activityName.equals(lastActivity) && now - lastActivityClick < LONG_INTERVAL) {
            return true;
        }
        lastActivity = activityName;
        lastActivityClick = now;
        return false;
    }
}
