/*
 * Reacts to a Boolean login result for QRCodeLoginActivity, with the constructor's mode choosing
 * the reaction. Mode 0 shows the success group and hides the error layout on true, and does the
 * reverse on false. Any other mode treats true as a completed scan login: it reports the scan,
 * shows a success toast, may open the success screen and closes the activity. On false it only
 * closes the activity.
 */
package com.nornelix.daqiandy.ui.qrcodelogin;

import android.content.Intent;
import android.view.View;

import com.nornelix.daqiandy.member.VipManager;

import com.hugewaves.vidiwave.R;

import app.util3.AppHelpers;

import app.binding.QrcodeLoginBinding;

import app.analytics.EventTracker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class QrLoginResultHandler implements Function1 {
    /**
     * 0 selects the view toggle, and every other value selects the finish path.
     */
    public final int mode;
    public final QRCodeLoginActivity activity;

    public QrLoginResultHandler(QRCodeLoginActivity qRCodeLoginActivity, int i) {
        this.mode = i;
        this.activity = qRCodeLoginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The cast accepts null, but booleanValue on the next check would then throw
                // NullPointerException.
                Boolean success = (Boolean) obj;
                int i2 = QRCodeLoginActivity.DEFAULT_CODE;
                if (success.booleanValue()) {
                    ((QrcodeLoginBinding) (this.activity.getBinding())).groupSuccess.setVisibility(View.VISIBLE);
                    ((QrcodeLoginBinding) (this.activity.getBinding())).llError.setVisibility(View.GONE);
                } else {
                    ((QrcodeLoginBinding) (this.activity.getBinding())).llError.setVisibility(View.VISIBLE);
                    ((QrcodeLoginBinding) (this.activity.getBinding())).groupSuccess.setVisibility(View.GONE);
                }
                return unit;
            default:
                Boolean success2 = (Boolean) obj;
                int i3 = QRCodeLoginActivity.DEFAULT_CODE;
                if (success2.booleanValue()) {
                    VipManager.Companion vipManager = VipManager.Companion;
                    // Both branches report and toast the same way; only when this call returns
                    // false is QRCodeSuccessActivity started before finishing.
                    if (androidx.media3.exoplayer.f_2.B()) {
                        EventTracker.reportAccountScan(7);
                        AppHelpers.showToastDirectIfNotEmpty(this.activity, this.activity.getString(R.string.code_login_successful));
                    } else {
                        EventTracker.reportAccountScan(7);
                        AppHelpers.showToastDirectIfNotEmpty(this.activity, this.activity.getString(R.string.code_login_successful));
                        this.activity.startActivity(new Intent(this.activity, (Class<?>) QRCodeSuccessActivity.class));
                    }
                    // Runs after any startActivity call, so the success screen takes this
                    // activity's place.
                    this.activity.finish();
                } else {
                    this.activity.finish();
                }
                return unit;
        }
    }
}
