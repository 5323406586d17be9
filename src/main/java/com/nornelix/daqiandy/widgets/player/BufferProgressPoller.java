/*
 * Runs one of two jobs on a JZMediaExo, chosen by actionType. With 0 it polls the ExoPlayer's
 * buffered percentage every 300 ms and hands each reading to a DispatchRunnable on the player's
 * handler, stopping at 100 percent or for live content. Any other value reports loading once,
 * while the player is still in the buffering state. It shares state with JZMediaExo through its
 * simpleExoPlayer, callback, handler, isBuffering and hasReported fields, and does nothing while
 * simpleExoPlayer is null.
 */
package com.nornelix.daqiandy.widgets.player;

import androidx.media3.exoplayer.ExoPlayer;

import logging.LogUtil;
import androidx.media3.common.Player;
import app.dispatch2.DispatchRunnable;

public final class BufferProgressPoller implements Runnable {
    public final JZMediaExo player;
    /**
     * Selects the job: 0 for percentage polling, any other value for the one-time buffering
     * report.
     */
    public final int actionType;

    public BufferProgressPoller(JZMediaExo player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                {
                    JZMediaExo exo = this.player;
                    ExoPlayer exoPlayer = exo.simpleExoPlayer;
                    if (exoPlayer != null) {
                        Runnable progressCallback = exo.callback;
                        // The repost schedules exo.callback, not this object, so polling goes on
                        // only while that field is set; a null callback ends the loop without
                        // posting any reading.
                        if (progressCallback != null) {
                            // Polling stops when the item is live or the base player is live.
                            // Removing the callback cancels any repost that is still pending.
                            if (!exoPlayer.isCurrentMediaItemLive()) {
                                BasePlayer basePlayer = exo.basePlayer;
                                if (basePlayer == null || !basePlayer.isLivePlayer()) {
                                    int percent;
                                    try {
                                        percent = exoPlayer.getBufferedPercentage();
                                    } catch (Throwable e) {
                                        // A thrown exception counts as 0.
                                        percent = 0;
                                    }
                                    // The reading goes through a posted task and so reaches the
                                    // handler's thread in queue order. For example, a reading of
                                    // 42 posts a DispatchRunnable carrying 42 and schedules the
                                    // next poll 300 ms later.
                                    exo.handler.post(new DispatchRunnable(exo, percent, 7));
                                    // Keep polling until the value reaches 100
                                    if (percent < 100) {
                                        exo.handler.postDelayed(progressCallback, 300L);
                                        return;
                                    }
                                    // At 100 the reading above has already been posted, so the
                                    // final value is delivered before polling stops.
                                    exo.handler.removeCallbacks(progressCallback);
                                    return;
                                }
                            }
                            // Reached for live content: no percentage is posted, and only the
                            // pending poll is cancelled.
                            exo.handler.removeCallbacks(progressCallback);
                        }
                    }
                    return;
                }
            default:
                {
                    LogUtil.d("setBuffer====111");
                    JZMediaExo exo = this.player;
                    // hasReported is set after the first report, so later runs skip it. The report
                    // also requires the player to be still buffering.
                    if (exo.isBuffering && !exo.hasReported) {
                        ExoPlayer exoPlayer = exo.simpleExoPlayer;
                        // Checking the ExoPlayer's own state as well as the isBuffering flag skips
                        // the report when the flag is still set but the player has left
                        // STATE_BUFFERING.
                        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                            LogUtil.d("setBuffer====222");
                            exo.reportLoading(0L);
                            // Set only after a report, so a run that fails the state check leaves
                            // a later run free to report.
                            exo.hasReported = true;
                        }
                    }
                    return;
                }
        }
    }
}
