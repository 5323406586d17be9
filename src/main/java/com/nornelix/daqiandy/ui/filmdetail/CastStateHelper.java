/*
 * Listener for the detail activity that reacts to network changes and cancel events; its
 * state-change callback is empty.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.login.LoginViewModel;

import app.util3.AppHelpers;

import com.hugewaves.vidiwave.R;

public final class CastStateHelper implements listener.CancelListener, com.nornelix.daqiandy.widgets.CancelListener {
    public final VideoContentActivity activity;

    public CastStateHelper(VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
    }

    @Override // listener.CancelListener
    public void onStateChanged(boolean state) {
    }

    @Override // com.nornelix.daqiandy.widgets.CancelListener
    public void onNetworkChanged(boolean isWifi, boolean state) {
        androidx.media3.exoplayer.f_2.v("netState===isWifi===", isWifi);
        // Autoplay follows the network type: on Wi-Fi it turns on, otherwise it turns off; the
        // state argument plays no part.
        this.activity.getViewModel().isAutoPlay = isWifi;
    }

    @Override // com.nornelix.daqiandy.widgets.CancelListener
    public void cancel() {

        // A logged-in user sees a permission-denied toast, while a logged-out user is sent to
        // login instead.
        if (this.activity.getViewModel().isLogin()) {
            AppHelpers.showToastIfNotEmpty(this.activity, this.activity.getString(R.string.permission_denied));
        } else {
            LoginViewModel.login(this.activity, null);
        }

    }
}
