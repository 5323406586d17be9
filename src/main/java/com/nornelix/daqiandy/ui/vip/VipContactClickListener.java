/*
 * Handles the two buttons of SimpleVipDialog: kind 0 closes it, any other kind opens the contact
 * value from VipConfig through an ACTION_VIEW intent.
 */
package com.nornelix.daqiandy.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nornelix.daqiandy.bean.ConfigItem;
import com.nornelix.daqiandy.member.VipConfig;

public final class VipContactClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final SimpleVipDialog dialog;

    public VipContactClickListener(SimpleVipDialog simpleVipDialog, int kind) {
        this.kind = kind;
        this.dialog = simpleVipDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                // With no contact item configured, or once the dialog is detached and getActivity
                // returns null, the click does nothing.
                ConfigItem contactUs = VipConfig.getContactUs(null);
                if (contactUs != null) {
                    // The config value is parsed as-is into the URI that the system matches
                    // against apps handling ACTION_VIEW.
                    Uri uri = Uri.parse(contactUs.getValue());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    Context activity = this.dialog.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
