/*
 * Routes a click in the server switch dialog by mode: mode 0 hands the dialog to
 * applySelectedServer, and any other mode just dismisses the dialog.
 */
package com.nornelix.daqiandy.widgets;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
   public final int mode;
   public final ServerSwitchDialogFragment dialog;

   public DialogClickListener(ServerSwitchDialogFragment dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
        switch (this.mode) {
            case 0 -> ServerSwitchDialogFragment.applySelectedServer(this.dialog);
            default -> this.dialog.dismiss();
        }
   }
}
