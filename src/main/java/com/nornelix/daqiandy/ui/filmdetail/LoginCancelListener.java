/*
 * Handles a cancel on the film detail activity by checking the view model's login state.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.widgets.CancelListener;
import com.hugewaves.vidiwave.R;

import app.util3.AppHelpers;

import app.login.LoginViewModel;

public final class LoginCancelListener implements CancelListener {
    public final VideoContentActivity activity;

    public LoginCancelListener(VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
    }

    @Override
    public void cancel() {
        VideoContentActivity videoContentActivity = this.activity;
        // Logged-in users only see the permission_denied toast. Anyone else gets the login dialog,
        // opened with a null second argument.
        if (videoContentActivity.getViewModel().isLogin()) {
            AppHelpers.showToastIfNotEmpty(videoContentActivity, videoContentActivity.getString(R.string.permission_denied));
            return;
        }
        LoginViewModel.showLoginDialog(videoContentActivity, null);
    }
}
