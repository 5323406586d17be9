/*
 * Countdown that closes a CommonPopupDialog when its display time ends. Ticks come every second
 * and are ignored. Only onFinish acts: it notifies the dialog's listener, records the showing with
 * CommonPopupManager, dismisses the dialog and logs how long it was shown.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import android.os.CountDownTimer;

import app.util3.AppHelpers;
import app.logging2.AppHelper;

import com.nornelix.daqiandy.activities.CommonPopupManager;
import com.nornelix.daqiandy.bean.CommonPopupDialogBean;

public final class CommonPopupTimer extends CountDownTimer {
   public final CommonPopupDialog host;
   public final long totalMillis;

   public CommonPopupTimer(CommonPopupDialog host, long totalMillis, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.host = host;
      this.totalMillis = totalMillis;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }

   @Override
   public final void onFinish() {
      CommonPopupDialog host = this.host;
      // Together, these two checks turn a timer that finishes after the dialog has left its
      // activity into a no-op.
      if (host.getActivity() != null) {
         if (host.isAdded()) {
            VisibilityCallback listener = host.listener;
            if (listener != null) {
               listener.onShow();
            }

            CommonPopupManager manager = AppHelpers.getInstance();
            int displayType = host.displayType;
            CommonPopupDialogBean popupBean = host.popupBean;
            String id;
            // A missing bean or id is recorded under the empty string.
            if (popupBean == null || (id = popupBean.getId()) == null) {
               id = "";
            }

            manager.updateShowState(true, displayType, id, System.currentTimeMillis(), false);
            // The state-loss variant avoids IllegalStateException if the activity has already
            // saved its state.
            host.dismissAllowingStateLoss();
            // The logged value is the current time minus totalMillis. For example, a finish at
            // 6000 with totalMillis 1000 logs "show time 5000".
            AppHelper.logDebugXLogPair("CommonOperating", "show time ".concat(String.valueOf(System.currentTimeMillis() - this.totalMillis)));
         }
      }
   }
}
