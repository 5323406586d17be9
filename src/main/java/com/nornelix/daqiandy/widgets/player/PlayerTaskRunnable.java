/*
 * Wraps one of two JZMediaExo error handlers in a Runnable, chosen by the constructor used. The
 * PlaybackException constructor sets mode 0 and runs handleNativeError, while the Context
 * constructor sets mode 1 and runs handleReadyError. Both pass on the exo instance, url, time in
 * milliseconds and message.
 */
package com.nornelix.daqiandy.widgets.player;

import android.content.Context;



public final class PlayerTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the Context in mode 1 and the PlaybackException in mode 0, so its cast in run depends
     * on mode.
     */
    public final Object fourth;
    public final long timeMs;

    public PlayerTaskRunnable(Context context, JZMediaExo mediaExo, String url, long timeMs, String message) {
        this.mode = 1;
        this.fourth = context;
        this.first = mediaExo;
        this.second = url;
        this.timeMs = timeMs;
        this.third = message;
    }

    public PlayerTaskRunnable(JZMediaExo mediaExo, String url, androidx.media3.common.PlaybackException error, long timeMs, String message) {
        this.mode = 0;
        this.first = mediaExo;
        this.second = url;
        this.fourth = error;
        this.timeMs = timeMs;
        this.third = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                JZMediaExo.handleNativeError((JZMediaExo) this.first, (String) this.second, (androidx.media3.common.PlaybackException) this.fourth, this.timeMs, (String) this.third);
                return;
            case 1:
                JZMediaExo.handleReadyError((Context) this.fourth, (JZMediaExo) this.first, (String) this.second, this.timeMs, (String) this.third);
                return;
        }
    }
}
