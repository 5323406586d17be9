package com.nornelix.daqiandy.widgets.player;

import androidx.media3.exoplayer.ExoPlayer;

import logging.LogUtil;
import tasks.IntValueTask;

/**
 * Action 0 polls a percentage every 300 ms. Any other action reports loading once per buffering
 * state.
 */
public final class BufferProgressPoller implements Runnable {
    public final JZMediaExo player;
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
                        if (progressCallback != null) {
                            androidx.core.view.q1_2 commonPlayer = (androidx.core.view.q1_2) exoPlayer;
                            // Polling stops when s() is true or the base player is live. Removing
                            // the callback cancels any repost that is still pending.
                            if (!commonPlayer.s()) {
                                BasePlayer basePlayer = exo.basePlayer;
                                if (basePlayer == null || !basePlayer.isLivePlayer()) {
                                    Object result;
                                    try {
                                        result = commonPlayer.l();
                                    } catch (Throwable e) {
                                        // A thrown exception is captured here instead of escaping,
                                        // and the check below turns it into 0.
                                        result = yj.a_2.f(e);
                                    }
                                    Integer fallback = 0;
                                    int percent = ((Number) (result instanceof iq.k ? fallback : result)).intValue();
                                    // Every reading is posted, including the final 100.
                                    exo.handler.post(new IntValueTask(exo, percent, 7));
                                    // Keep polling until the value reaches 100
                                    if (percent < 100) {
                                        exo.handler.postDelayed(progressCallback, 300L);
                                        return;
                                    }
                                    exo.handler.removeCallbacks(progressCallback);
                                    return;
                                }
                            }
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
                    // also requires b0() to return 2.
                    if (exo.isBuffering && !exo.hasReported) {
                        ExoPlayer exoPlayer = exo.simpleExoPlayer;
                        if (exoPlayer != null && ((androidx.media3.exoplayer.i0_2) exoPlayer).b0() == 2) {
                            LogUtil.d("setBuffer====222");
                            exo.reportLoading(0L);
                            exo.hasReported = true;
                        }
                    }
                    return;
                }
        }
    }
}
