package app.wakelock;

import android.os.PowerManager;

/** A wake lock held by a count of holders, each release dropping one. */
public class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int heldCount;

    public TimedWakeLock(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    /** Drops one hold; the wake lock is released with the last. */
    public void releaseOne() {
        synchronized (lock) {
            if (heldCount > 0 && --heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /** Drops every hold and releases the wake lock. */
    public void releaseAll() {
        synchronized (lock) {
            heldCount = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
