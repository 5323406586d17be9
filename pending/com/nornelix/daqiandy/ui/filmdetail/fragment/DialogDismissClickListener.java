/*
 * Click handler for two buttons of WatchAdsDialogFragment. Action 0 logs popup event 3 and only
 * dismisses. Any other action logs event 2, calls the dialog's ConfirmCallback if one is set, and
 * then dismisses.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import android.view.View;

import app.analytics.EventTracker;

public final class DialogDismissClickListener implements View.OnClickListener {
   // Selects which of the dialog's buttons this listener serves.
   public final int action;
   public final WatchAdsDialogFragment dialog;

   public DialogDismissClickListener(WatchAdsDialogFragment dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      final int action = this.action;
      final WatchAdsDialogFragment dialog = this.dialog;
      switch (action) {
         case 0:
            EventTracker.logDetailPopupEvent(3);
            dialog.dismiss();
            break;
         default:
            EventTracker.logDetailPopupEvent(2);
            // The listener is read when the click happens, not when this handler is built. A null
            // listener skips only the callback, and the dialog is still dismissed.
            final ConfirmCallback listener = dialog.dialogListener;
            if (listener != null) {
               listener.onConfirm();
            }
            dialog.dismiss();
      }
   }
}
