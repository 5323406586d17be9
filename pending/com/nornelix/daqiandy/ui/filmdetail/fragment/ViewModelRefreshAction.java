/*
 * Kotlin Function0 that asks the fragment's hosting activity to refresh its VideoContentViewModel
 * and always returns Unit. The host is looked up each time the function is invoked.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel;

public final class ViewModelRefreshAction implements kotlin.jvm.functions.Function0 {
   public final int action;
   public final FilmDetailFragment fragment;

   public ViewModelRefreshAction(FilmDetailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      final int action = this.action;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      final FilmDetailFragment fragment = this.fragment;
      // Both branches do the same work, so the value of action does not change the outcome.
      switch (action) {
         case 0:
            FilmMarker host = fragment.host;
            // With a null host nothing is refreshed, but the call still returns Unit.
            if (host != null) {
               // This cast throws ClassCastException if the host is any FilmMarker other than
               // VideoContentActivity.
               VideoContentActivity activity = (VideoContentActivity)host;
               VideoContentViewModel viewModel = activity.getViewModel();
               viewModel.refresh(activity, false);
            }
            break;
         default:
            FilmMarker currentHost = fragment.host;
            if (currentHost != null) {
               VideoContentActivity activity = (VideoContentActivity)currentHost;
               VideoContentViewModel viewModel = activity.getViewModel();
               viewModel.refresh(activity, false);
            }
      }

      return unit;
   }
}
