/*
 * Routes the three buttons of VipCodeDialog by kind: 0 calls fillClipboardCode, 1 dismisses the
 * dialog, and any other value calls submitVipCode, so an unexpected kind falls into the submit
 * path rather than being ignored.
 */
package com.nornelix.daqiandy.ui.vip;

import android.view.View;

public final class VipDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final VipCodeDialog owner;

    public VipDialogClickListener(VipCodeDialog vipCodeDialog, int kind) {
        this.kind = kind;
        this.owner = vipCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.owner.fillClipboardCode();
                return;
            case 1:
                this.owner.dismiss();
                return;
            default:
                this.owner.submitVipCode();
                return;
        }
    }
}
