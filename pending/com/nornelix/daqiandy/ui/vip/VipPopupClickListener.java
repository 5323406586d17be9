/*
 * Handles the two buttons of a VipPreviewDialogFragment, selected by kind. Both paths log a player
 * event only when previewType is 6 or 7, forward the click to the fragment's listener if one is
 * set, then close the fragment.
 */
package com.nornelix.daqiandy.ui.vip;

import android.view.View;

import app.analytics.EventTracker;
import dialog.DialogHelper;

public final class VipPopupClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final VipPreviewDialogFragment dialog;

    public VipPopupClickListener(VipPreviewDialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VipPreviewDialogFragment dialogFragment = this.dialog;
                int previewType = dialogFragment.previewType;
                // Kind 0 reports event 10 for preview type 6 and event 5 for type 7; any other
                // type sends no event.
                if (previewType != 6) {
                    if (previewType == 7) {
                        EventTracker.trackPlayerEvent(5, dialogFragment.movieId);
                    }
                } else {
                    EventTracker.trackPlayerEvent(10, dialogFragment.movieId);
                }
                VipDialogListener listener = dialogFragment.listener;
                if (listener != null) {
                    listener.closeDialog();
                }
                // This path closes through DialogHelper, while the other kind calls dismiss
                // directly; in both the listener is notified before the fragment closes.
                DialogHelper.dismissDialog(dialogFragment);
                return;
            default:
                VipPreviewDialogFragment dialogFragment2 = this.dialog;
                int pType = dialogFragment2.previewType;
                // Same pattern as kind 0 with events 9 and 4 for types 6 and 7.
                if (pType != 6) {
                    if (pType == 7) {
                        EventTracker.trackPlayerEvent(4, dialogFragment2.movieId);
                    }
                } else {
                    EventTracker.trackPlayerEvent(9, dialogFragment2.movieId);
                }
                VipDialogListener listener2 = dialogFragment2.listener;
                if (listener2 != null) {
                    listener2.rightBtnClick();
                }
                dialogFragment2.dismiss();
                return;
        }
    }
}
