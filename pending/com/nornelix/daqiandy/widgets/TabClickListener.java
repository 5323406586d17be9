/*
 * Handles clicks on the rank tab layout's controls, chosen by mode. Mode 0 closes the hosting rank
 * screen, mode 1 switches to rank type 2, and any other mode switches to rank type 1; each switch
 * reloads the list and reports an event.
 */
package com.nornelix.daqiandy.widgets;

import android.view.View;

import app.analytics.EventTracker;
import app.logging.DispatchAdapter;
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity;

public final class TabClickListener implements View.OnClickListener {
   public final int mode;
   public final RinkTabLayout tabLayout;

   public TabClickListener(RinkTabLayout tabLayout, int mode) {
      this.mode = mode;
      this.tabLayout = tabLayout;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0 -> {
            // The callback must be a DispatchAdapter whose getHe returns a FilmRankNewActivity;
            // the casts throw ClassCastException for any other callback.
            RankTabCallback listener = this.tabLayout.listener;
            if (listener != null) {
               ((FilmRankNewActivity)((DispatchAdapter)listener).getHe()).finish();
            }
         }
         case 1 -> {
            // The tab layout's rank type changes even when no callback is set; only the screen
            // update is skipped.
            this.tabLayout.setRankType(2);
            RankTabCallback listener = this.tabLayout.listener;
            if (listener != null) {
               FilmRankNewActivity activity = (FilmRankNewActivity)((DispatchAdapter)listener).getHe();
               activity.getViewModel().rankType = 2;
               activity.loadRankList();
               EventTracker.report(1, null);
               activity.rankTypeChanged = true;
            }
         }
         default -> {
            this.tabLayout.setRankType(1);
            RankTabCallback listener = this.tabLayout.listener;
            if (listener != null) {
               FilmRankNewActivity activity = (FilmRankNewActivity)((DispatchAdapter)listener).getHe();
               activity.getViewModel().rankType = 1;
               activity.loadRankList();
               EventTracker.report(2, null);
               activity.rankTypeChanged = true;
            }
         }
      }
   }
}
