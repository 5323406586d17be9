/*
 * Click handler for the two buttons of InsufficientDownloadsDialog. Action 0 tracks event 2 and,
 * when a PlayRequest is set, opens a VipPaymentDialog on the requesting VideoContentActivity, with
 * the price and movie id as arguments and payment callbacks attached. Any other action tracks
 * event 3 and starts the premium purchase flow with the current movie's title and id. Both paths
 * dismiss the dialog at the end, even when no request is set.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.EventTracker;
import launcher.ActivityLauncher;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.PlayRequest;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;
import com.nornelix.daqiandy.ui.filmdetail.VipPayChannelCallback;
import com.nornelix.daqiandy.ui.filmdetail.VipDialogCallback2;
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog;
import com.nornelix.daqiandy.utils.RegionUtils;

public final class PaymentChannelClickListener implements View.OnClickListener {
   // Selects which of the dialog's buttons this listener serves.
   public final int action;
   public final InsufficientDownloadsDialog dialog;

   public PaymentChannelClickListener(InsufficientDownloadsDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      final int action = this.action;
      final InsufficientDownloadsDialog dialog = this.dialog;
      // Shared null default for the movie id. Branch 0 turns it into 0L for the Bundle, while the
      // other branch passes it on as null.
      final Long noId = null;
      PlayRequest request;
      String title;
      switch (action) {
         case 0:
            EventTracker.trackMovieDetailAction(2, dialog.movieId, null, null);
            request = dialog.callback;
            // With no PlayRequest nothing opens, but the event has already been tracked and the
            // dialog is still dismissed.
            if (request != null) {
               VideoContentActivity activity = request.activity;
               Number amount = request.type;
               Long episodeId = request.episodeId;
               String price;
               if (amount != null) {
                  // intValue drops any fraction before formatting, so 49 is formatted from "49"
                  // and 9.5 from "9". A null amount leaves price null in the Bundle.
                  price = RegionUtils.formatMoneyUnit(activity, String.valueOf(amount.intValue()));
               } else {
                  price = null;
               }

               MovieResult.MovieBean movie = activity.getViewModel().getMovie();
               Long movieId = noId;
               if (movie != null) {
                  movieId = movie.getId();
               }

               Bundle bundle = new Bundle();
               bundle.putBoolean("is_show_payment_method", true);
               bundle.putBoolean("india_premium_code", false);
               bundle.putBoolean("isAgent", false);
               long movieIdValue;
               // Bundle.putLong needs a primitive, so a missing movie or a missing id is sent as
               // 0L.
               if (movieId != null) {
                  movieIdValue = movieId.longValue();
               } else {
                  movieIdValue = 0L;
               }

               bundle.putLong("movieId", movieIdValue);
               bundle.putString("price", price);
               bundle.putBoolean("is_show_customer", false);
               VipPaymentDialog paymentDialog = new VipPaymentDialog();
               paymentDialog.setArguments(bundle);
               // The callbacks below go to whatever activity.getVipDialog() returns after this
               // store. If it returns null, the shown dialog gets no callbacks.
               activity.setVipDialog(paymentDialog);
               paymentDialog.show(activity.getSupportFragmentManager(), "VipPaymentChannelDialog");
               VipPaymentDialog shownDialog = activity.getVipDialog();
               if (shownDialog != null) {
                  // The request's episodeId reaches only the dismiss callback; both callbacks
                  // receive the activity.
                  VipPayChannelCallback dismissCallback = new VipPayChannelCallback(activity, episodeId, 0);
                  VipDialogCallback2 confirmCallback = new VipDialogCallback2(activity, 0);
                  shownDialog.setDismissCallback(dismissCallback);
                  shownDialog.setConfirmCallback(confirmCallback);
               }
            }

            dialog.dismiss();
            break;
         default:
            EventTracker.trackMovieDetailAction(3, dialog.movieId, null, null);
            request = dialog.callback;
            if (request != null) {
               VideoContentActivity activity = request.activity;
               // The activity's registered launcher is handed to the purchase start together with
               // the activity.
               ActivityResultLauncher<Intent> resultLauncher = activity.getPageSource();
               MovieResult.MovieBean movie = activity.getViewModel().getMovie();
               if (movie != null) {
                  title = movie.getTitle();
               } else {
                  title = null;
               }

               // The movie is read again for its id. Here a missing movie or id stays null instead
               // of becoming 0L as in branch 0.
               MovieResult.MovieBean currentMovie = activity.getViewModel().getMovie();
               Long movieId = noId;
               if (currentMovie != null) {
                  movieId = currentMovie.getId();
               }

               ActivityLauncher.startPremiumPurchase(activity, 0, resultLauncher, 61, title, null, null, movieId, null, null, null);
            }

            dialog.dismiss();
      }
   }
}
