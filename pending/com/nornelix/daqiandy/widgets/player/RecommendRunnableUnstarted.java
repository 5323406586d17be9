package com.nornelix.daqiandy.widgets.player;

import android.view.View;

import app.analytics.EventTracker;
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailViewModel2;
import app.logging2.AppHelper;

/**
 * The branch of RecommendRunnable for every mode other than 0 (the VIP time view's config load),
 * which no app code constructs (DetailPlayer posts mode 0 only) and which reads
 * FilmDetailViewModel2.loadVipTimeConfig and EventTracker.trackVipTime, which stand nowhere in the
 * tree. It stays out of the build, unchanged, until code posts a RecommendRunnable of such a mode.
 */
final class RecommendRunnableUnstarted {
    public final int mode;
    public final DetailPlayer player;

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
