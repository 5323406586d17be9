/*
 * Answers a permission rationale prompt for one of three screens, chosen by which constructor is
 * used: the video page (type 0), the user message page (type 1) or the invite web view (type 2).
 * Each screen is held through a WeakReference, so cancel and proceed do nothing once that screen
 * has been collected. proceed asks the system for the screen's permission group with that screen's
 * own request code. cancel shows the permission-denied toast.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import android.webkit.ValueCallback;

import app.util3.AppHelpers;

import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity;
import com.nornelix.daqiandy.ui.usermessage.UserMessagePermissions;
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity;
import com.nornelix.daqiandy.ui.web.PermissionGroups;
import com.hugewaves.vidiwave.R;

import java.lang.ref.WeakReference;

import androidx.core.app.ActivityCompat;

public final class PermissionResultCallback implements permissions.dispatcher.PermissionRequest {

    /**
     * type picks the switch branch in both cancel and proceed and is fixed by the constructor that
     * ran. The casts in those branches rely on the reference holding the matching activity class.
     */
    public final int type;

    /**
     * Held weakly, so a pending prompt does not keep a finished activity alive.
     */
    public final WeakReference reference;

    public PermissionResultCallback(VideoContentActivity videoContentActivity) {
        this.type = 0;
        this.reference = new WeakReference(videoContentActivity);
    }

    @Override
    public final void cancel() {
        int type = this.type;
        WeakReference weakReference = this.reference;
        switch (type) {
            case 0:
                VideoContentActivity videoContentActivity = (VideoContentActivity) weakReference.get();
                if (videoContentActivity != null) {
                    AppHelpers.showToastIfNotEmpty(videoContentActivity, videoContentActivity.getString(R.string.permission_denied));
                    return;
                }
                return;
            case 1:
                UserMessageActivity userMessageActivity = (UserMessageActivity) weakReference.get();
                if (userMessageActivity != null) {
                    AppHelpers.showToastIfNotEmpty(userMessageActivity, userMessageActivity.getString(R.string.permission_denied));
                    return;
                }
                return;
            // The web view type also answers its pending file chooser. The callback receives null,
            // which tells the WebView the choice was cancelled, and is then cleared so it cannot
            // be answered twice.
            default:
                InviteUserWebViewActivity inviteUserWebViewActivity = (InviteUserWebViewActivity) weakReference.get();
                if (inviteUserWebViewActivity != null) {
                    AppHelpers.showToastIfNotEmpty(inviteUserWebViewActivity, inviteUserWebViewActivity.getString(R.string.permission_denied));
                    ValueCallback valueCallback = inviteUserWebViewActivity.getViewModel().filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    inviteUserWebViewActivity.getViewModel().filePathCallback = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void proceed() {
        int type = this.type;
        WeakReference weakReference = this.reference;
        switch (type) {
            case 0:
                VideoContentActivity videoContentActivity = (VideoContentActivity) weakReference.get();
                if (videoContentActivity != null) {
                    // The request codes are 22 here, 20 for the user message page and 7 for the
                    // web view, so each activity's permission result handler can tell its own
                    // request apart.
                    ActivityCompat.requestPermissions(videoContentActivity, FilmDetailPermissions.notificationPermissions, 22);
                    return;
                }
                return;
            case 1:
                UserMessageActivity userMessageActivity = (UserMessageActivity) weakReference.get();
                if (userMessageActivity != null) {
                    ActivityCompat.requestPermissions(userMessageActivity, UserMessagePermissions.permissions, 20);
                    return;
                }
                return;
            // Any type other than 0 or 1 is treated as the web view, and only the third
            // constructor sets such a type.
            default:
                InviteUserWebViewActivity inviteUserWebViewActivity = (InviteUserWebViewActivity) weakReference.get();
                if (inviteUserWebViewActivity != null) {
                    ActivityCompat.requestPermissions(inviteUserWebViewActivity, PermissionGroups.STORAGE_PERMISSIONS_ALT, 7);
                    return;
                }
                return;
        }
    }

    /** The confirm dialog's positive answer: the permissions are asked for, as proceed() does. */
    public final void onConfirmed() {
        proceed();
    }

    public PermissionResultCallback(UserMessageActivity userMessageActivity) {
        this.type = 1;
        this.reference = new WeakReference(userMessageActivity);
    }

    public PermissionResultCallback(InviteUserWebViewActivity inviteUserWebViewActivity) {
        this.type = 2;
        this.reference = new WeakReference(inviteUserWebViewActivity);
    }
}
