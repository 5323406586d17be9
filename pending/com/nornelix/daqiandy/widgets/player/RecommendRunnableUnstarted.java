package com.nornelix.daqiandy.widgets.player;

import android.view.View;
import app.analytics.EventTracker;
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel2;
import app.logging2.AppHelper;

/**
 * The branch of {@link RecommendRunnable#run} for modes other than 0 (loading the VIP time config
 * and hiding its view), which no app code constructs (the detail player builds mode 0) and which
 * reads members that stand nowhere in the tree (FilmDetailViewModel2.loadVipTimeConfig,
 * EventTracker.trackVipTime). It stays out of the build, unchanged, until a player hands the
 * runnable such a mode.
 */
final class RecommendRunnableUnstarted {
    final int mode;
    final DetailPlayer player;

    RecommendRunnableUnstarted(DetailPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    public final void run() {
        switch (this.mode) {
            // Any mode other than 0 loads the VIP time config with 2, hides vipTimeView and tracks
            // 2.
            default: {
                AppHelper.debug("getVipTimeConfig===vipTimeRunnable");
                DetailPlayer player = this.player;
                FilmDetailViewModel2.loadVipTimeConfig(player.getViewModel(), 2);
                player.getBinding().ctVipTime.setVisibility(View.GONE);
                EventTracker.trackVipTime(2);
                return;
            }
        }
    }
}
