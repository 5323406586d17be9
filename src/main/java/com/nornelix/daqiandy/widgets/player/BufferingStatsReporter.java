/*
 * Reschedules itself on the player's handler every 20 seconds. On each run with a recorded
 * buffering start time it posts a TimedRunnable stamped with the current elapsed-realtime clock.
 */
package com.nornelix.daqiandy.widgets.player;

import android.os.SystemClock;

public final class BufferingStatsReporter implements Runnable {
    public final JZMediaExo player;

    public BufferingStatsReporter(JZMediaExo player) {
        this.player = player;
    }

    @Override
    public void run() {
        // A bufferingStartTime of 0 or less means no buffering interval is open, so that run only
        // reschedules.
        if (player.bufferingStartTime > 0) {
            long endTime = SystemClock.elapsedRealtime();
            player.handler.post(new cn.jzvd.TimedRunnable(player, endTime, 2));
        }
        // Runs again every 20 seconds
        player.handler.postDelayed(this, 20000L);
    }
}
