/*
 * Counts down the recommendation timer on a DetailPlayer, updating the seconds label and reposting
 * itself every second on the recommend movie view.
 */
package com.nornelix.daqiandy.widgets.player;


import app.dispatch.AppHelpers;
import app.logging2.AppHelper;

public final class RecommendRunnable implements Runnable {
    public final int mode;
    public final DetailPlayer player;

    public RecommendRunnable(DetailPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // 推荐倒计时，每秒刷新一次
                DetailPlayer player = this.player;
                AppHelper.debug("showRecommendView===recommendRunnable====" + player.getTime());
                // Counting goes on only while the view model has not stopped recommendations, no
                // cast is active and screen is not 0; otherwise the count is logged and the loop
                // ends without reposting.
                if (!player.getViewModel().recommendStopped && !player.isCastScreen() && player.screen != 0) {
                    // Example: with time 3 the label shows 2s, 1s and 0s over three seconds, and
                    // the fourth run calls updateRecommendVisibility(false) and
                    // showRecommendMovieType.
                    if (player.getTime() > 0) {
                        player.setTime(player.getTime() - 1);
                        player.getBinding().tvRecommendTime.setText(player.getTime() + "s");
                        player.getBinding().ctRecommendMovie.postDelayed(this, 1000L);
                    } else {
                        player.updateRecommendVisibility(false);
                        player.showRecommendMovieType();
                    }
                } else {
                    AppHelpers.logWithValue(player.getTime(), "showRecommendView===recommendRunnable====1111===");
                }
                return;
            }
        }
    }
}
