/*
 * Count-down timers for a DetailPlayer in two modes. Mode 0 runs 5 s in 100 ms ticks and fills the
 * watch-now progress bar. When it finishes, it hides the watch-now or cancel row and asks the
 * listener to play next, or to start locked play when playback should be unlocked and is not yet
 * unlocked. Mode 1 runs 10 s in 1 s ticks and only logs on each tick; when it finishes, it hides
 * the VIP top toast and marks that timer as finished.
 */
package com.nornelix.daqiandy.widgets.player;

import android.os.CountDownTimer;
import android.view.View;

import com.nornelix.daqiandy.widgets.FlatProgressBar;

import app.logging2.AppHelper;

public final class PlayerCountDownTimer extends CountDownTimer {
    public final int mode;
    public final DetailPlayer player;

    public PlayerCountDownTimer(DetailPlayer player, int mode) {
        // 1：VIP 顶部提示计时；其他：立即观看倒计时
        super(mode == 1 ? 10000L : 5000L, mode == 1 ? 1000L : 100L);
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                DetailPlayer player = this.player;
                View view = player.llViewNowOrCancel;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                player.isForeViewBackBlack(4);
                // Locked play is chosen only when unlockPlayback is set and unlockState is not;
                // every other combination plays next.
                if (player.unlockPlayback && !player.unlockState) {
                    PlayerListener jzVideoListener = player.getJzVideoListener();
                    if (jzVideoListener != null) {
                        jzVideoListener.onLockedPlay();
                    }
                } else {
                    PlayerListener jzVideoListener = player.getJzVideoListener();
                    if (jzVideoListener != null) {
                        jzVideoListener.onPlayNext();
                    }
                }
                return;
            }
            default: {
                AppHelper.debug("vip TopViewTimer====onFinish");
                DetailPlayer player = this.player;
                player.getBinding().llVipTopToast.setVisibility(View.GONE);
                player.setVipTopViewTimerFinish(true);
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                DetailPlayer player = this.player;
                FlatProgressBar bar = player.fpbViewNowProgress;
                if (bar != null) {
                    // Progress is the elapsed share in percent: with 3000 ms left, (5000 - 3000) *
                    // 100 / 5000 = 40. The float literal keeps the division from truncating.
                    bar.setProgress((5000L - millisUntilFinished) * 100.0F / 5000L);
                }
                // invalidate asks for a redraw so that the new progress shows.
                View view = player.fpbViewNowProgress;
                if (view != null) {
                    view.invalidate();
                }
                return;
            }
            default:
                AppHelper.debug("vip TopViewTimer====onTick");
                return;
        }
    }
}
