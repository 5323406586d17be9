/*
 * One click listener for ReportVideoDialogFragment whose mode picks the action: 0 dismisses the
 * dialog, 1 calls onActionClick, and any other value hides the keyboard.
 */
package com.nornelix.daqiandy.ui.report;

import android.view.View;

public final class ReportDialogClickListener implements View.OnClickListener {

    public final ReportVideoDialogFragment dialog;

    /**
     * Fixed at construction; every value other than 0 and 1 falls to the keyboard branch.
     */
    public final int mode;

    public ReportDialogClickListener(ReportVideoDialogFragment reportVideoDialogFragment, int i) {
        this.mode = i;
        this.dialog = reportVideoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                ReportVideoDialogFragment.onActionClick(this.dialog);
                return;
            default:
                ReportVideoDialogFragment.hideKeyboard(this.dialog);
                return;
        }
    }
}
