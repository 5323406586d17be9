/*
 * Answers a PermissionsDispatcher prompt for a VideoContentActivity, a CommentSendDialog fragment
 * or a WebViewActivity, picked by the constructor and stored in type. proceed requests that
 * screen's permissions under its own code; cancel shows the refusal, except for the dialog, which
 * gets no response at all. The activity branch is the handler that
 * FilmDetailPermissions.requestNotificationPermission gives to its rationale dialog.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nornelix.daqiandy.ui.sportvideo.fragment.CameraStoragePermissions;
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog;
import com.nornelix.daqiandy.ui.web.PermissionGroups;
import com.nornelix.daqiandy.ui.web.WebViewActivity;
import com.hugewaves.vidiwave.R;

import java.lang.ref.WeakReference;

import app.util3.AppHelpers;

public final class SportVideoPermissionHandler implements permissions.dispatcher.PermissionRequest {

    // 0: VideoContentActivity，1: CommentSendDialog，2: WebViewActivity
    public final int type;
    /**
     * Held weakly so the handler never keeps the dialog or activity alive; a cleared reference
     * makes proceed() and cancel() do nothing.
     */
    public final WeakReference activityRef;

    public SportVideoPermissionHandler(@NonNull CommentSendDialog dialog) {
        this.type = 1;
        this.activityRef = new WeakReference<>(dialog);
    }

    public SportVideoPermissionHandler(@NonNull WebViewActivity activity) {
        this.type = 2;
        this.activityRef = new WeakReference<>(activity);
    }

    public SportVideoPermissionHandler(@NonNull VideoContentActivity activity) {
        this.type = 0;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void proceed() {
        // Codes by type: 0 asks for notificationPermissionsAlt with 24, 1 CameraStoragePermissions
        // with 18, and default, meaning 2, STORAGE_PERMISSIONS_SCOPED with 27.
        switch (type) {
            case 0: {
                VideoContentActivity activity = (VideoContentActivity) activityRef.get();
                if (activity != null) {
                    // Code 24 matches the direct request in requestNotificationPermission, so both
                    // paths produce the same request code.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, FilmDetailPermissions.notificationPermissionsAlt, 24);
                }
                return;
            }
            case 1: {
                Fragment fragment = (CommentSendDialog) activityRef.get();
                if (fragment != null) {
                    // The request goes through the dialog fragment, so code 18 comes back to its
                    // own result callback rather than the host activity's.
                    fragment.requestPermissions(CameraStoragePermissions.PERMISSIONS, 18);
                }
                return;
            }
            default: {
                WebViewActivity activity = (WebViewActivity) activityRef.get();
                if (activity != null) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionGroups.STORAGE_PERMISSIONS_SCOPED, 27);
                }
                return;
            }
        }
    }

    /** The confirm dialog's positive answer: the permissions are asked for, as proceed() does. */
    public final void onConfirmed() {
        proceed();
    }

    @Override
    public final void cancel() {
        switch (type) {
            case 0: {
                // The activity serves as the Context for both the string lookup and the toast.
                Context context = (VideoContentActivity) activityRef.get();
                if (context != null) {
                    AppHelpers.showToastIfNotEmpty(context, context.getString(R.string.permission_denied));
                }
                return;
            }
            case 1: {
                // The dialog case returns without reading the reference, so a refusal there
                // produces no feedback.
                return;
            }
            default: {
                WebViewActivity activity = (WebViewActivity) activityRef.get();
                if (activity != null) {
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.permission_denied));
                    // A null answer cancels the WebView's pending file choice; the field is then
                    // cleared so the callback cannot be answered twice.
                    ValueCallback callback = activity.getViewModel().filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                    activity.getViewModel().filePathCallback = null;
                }
                return;
            }
        }
    }
}
