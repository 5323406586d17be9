/*
 * Click listener for ParentalPasswordDialog: actionType 0 dismisses the dialog, and any other
 * value forwards the click to the dialog's listener through onConfirm.
 */
package com.nornelix.daqiandy.ui.setting;

import android.view.View;

public final class SettingDialogClickListener implements View.OnClickListener {

    public final int actionType;
    public final ParentalPasswordDialog dialog;

    public SettingDialogClickListener(ParentalPasswordDialog parentalPasswordDialog, int actionType) {
        this.actionType = actionType;
        this.dialog = parentalPasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                // The listener is read at click time, so one set after this handler was built is
                // still used; if it is null, the click does nothing and the dialog stays open.
                SettingCallback settingCallback = this.dialog.listener;
                if (settingCallback != null) {
                    settingCallback.onConfirm();
                    break;
                }
                break;
        }
    }
}
