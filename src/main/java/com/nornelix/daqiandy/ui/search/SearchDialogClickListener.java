/*
 * Click listener for SearchReportDialog: actionType 0 dismisses the dialog, and any other value
 * hands the dialog to SearchReportDialog.onSubmit.
 */
package com.nornelix.daqiandy.ui.search;

import android.view.View;

public final class SearchDialogClickListener implements View.OnClickListener {

    public final int actionType;
    public final SearchReportDialog dialog;

    /**
     * The dialog and action are fixed when the listener is built, so each action needs its own
     * instance.
     */
    public SearchDialogClickListener(SearchReportDialog searchReportDialog, int actionType) {
        this.actionType = actionType;
        this.dialog = searchReportDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                SearchReportDialog.onSubmit(this.dialog);
                break;
        }
    }
}
