/*
 * Callback for BottomReportFragment whose mode decides how the argument is read. Mode 0 takes a
 * Boolean and dismisses the fragment when it is true. Other modes take a String and show it
 * through AppHelpers.
 */
package com.nornelix.daqiandy.ui.report;

import app.util3.AppHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ReportDialogCallback implements Function1 {

    public final BottomReportFragment dialog;

    public final int mode;

    public ReportDialogCallback(BottomReportFragment reportDialogFragment, int i) {
        this.mode = i;
        this.dialog = reportDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Unboxing means a null value throws instead of being treated as false.
                if (((Boolean) obj)) {
                    this.dialog.dismiss();
                }
                return Unit.INSTANCE;
            default:
                String errorMessage = (String) obj;
                BottomReportFragment reportDialogFragment = this.dialog;
                AppHelpers.showFragmentMessageResult(reportDialogFragment, errorMessage);
                return Unit.INSTANCE;
        }
    }
}
