/*
 * Click handler for the two buttons of VipSubscribeSheet. Action 0 only dismisses the sheet. Any
 * other action calls the sheet's ActionCallback if one is set, then dismisses.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
   // Selects which of the sheet's buttons this listener serves.
   public final int action;
   public final VipSubscribeSheet sheet;

   public DialogConfirmClickListener(VipSubscribeSheet sheet, int action) {
      this.action = action;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      final int action = this.action;
      final VipSubscribeSheet sheet = this.sheet;
      switch (action) {
         case 0:
            sheet.dismiss();
            break;
         default:
            // The listener is read at click time. When none is set, the sheet still closes.
            ActionCallback listener = sheet.listener;
            if (listener != null) {
               listener.onConfirm();
            }

            // dismiss is requested only after onConfirm returns, so the callback runs while the
            // sheet is still showing.
            sheet.dismiss();
      }
   }
}
