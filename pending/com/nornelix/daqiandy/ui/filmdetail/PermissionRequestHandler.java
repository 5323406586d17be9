package com.nornelix.daqiandy.ui.filmdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nornelix.daqiandy.ui.mine.MineFragment;
import com.nornelix.daqiandy.ui.mine.PermissionRequestHelper;
import com.nornelix.daqiandy.ui.web.PermissionGroups;
import com.nornelix.daqiandy.ui.web.WebViewActivity;
import com.hugewaves.vidiwave.R;

import java.lang.ref.WeakReference;

import app.util3.AppHelpers;

/**
 * 权限请求处理器
 */
public final class PermissionRequestHandler implements permissions.dispatcher.PermissionRequest {

    // 0: VideoContentActivity，1: MineFragment，2: WebViewActivity
    public final int type;
    /**
     * Held weakly so a pending prompt never keeps the screen alive; each branch reads it once and
     * does nothing if it has been cleared.
     */
    public final WeakReference fragmentRef;

    public PermissionRequestHandler(@NonNull MineFragment fragment) {
        this.type = 1;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public PermissionRequestHandler(@NonNull WebViewActivity activity) {
        this.type = 2;
        this.fragmentRef = new WeakReference<>(activity);
    }

    public PermissionRequestHandler(@NonNull VideoContentActivity activity) {
        this.type = 0;
        this.fragmentRef = new WeakReference<>(activity);
    }

    @Override
    public final void proceed() {
        // The casts rely on type matching the constructor that stored the reference; any type
        // other than 0 or 1 is treated as WebViewActivity.
        switch (type) {
            case 0: {
                VideoContentActivity activity = (VideoContentActivity) fragmentRef.get();
                if (activity != null) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, FilmDetailPermissions.storagePermissions, 21);
                }
                return;
            }
            case 1: {
                Fragment fragment = (MineFragment) fragmentRef.get();
                if (fragment != null) {
                    // Android hands 13 back to MineFragment.onRequestPermissionsResult, so that
                    // handler must check the same code.
                    fragment.requestPermissions(PermissionRequestHelper.CAMERA_PERMISSIONS, 13);
                }
                return;
            }
            default: {
                WebViewActivity activity = (WebViewActivity) fragmentRef.get();
                if (activity != null) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionGroups.CALENDAR_PERMISSIONS, 25);
                }
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        switch (type) {
            case 0: {
                VideoContentActivity activity = (VideoContentActivity) fragmentRef.get();
                if (activity != null) {
                    activity.onPermissionDenied();
                }
                return;
            }
            case 1: {
                MineFragment fragment = (MineFragment) fragmentRef.get();
                if (fragment != null) {
                    // On cancel the fragment handles the scan permission's denial.
                    fragment.onScanPermissionDenied();
                }
                return;
            }
            default: {
                // Only the web screen shows the permission_denied toast on cancel.
                Context context = (WebViewActivity) fragmentRef.get();
                if (context != null) {
                    AppHelpers.showToastIfNotEmpty(context, context.getString(R.string.permission_denied));
                }
                return;
            }
        }
    }

    /** The confirm dialog's positive answer: the permissions are asked for, as proceed() does. */
    public final void onConfirmed() {
        proceed();
    }

    /** Opens this app's page in the system settings, where a denied permission can be granted. */
    public final void goPermissionSystemSettings() {
        Object screen = fragmentRef.get();
        Context context = screen instanceof Fragment ? ((Fragment) screen).getContext() : (Context) screen;
        if (context != null) {
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        }
    }
}
