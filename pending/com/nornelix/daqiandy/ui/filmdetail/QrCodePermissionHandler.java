package com.nornelix.daqiandy.ui.filmdetail;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nornelix.daqiandy.ui.homepage.CalendarPermissions;
import com.nornelix.daqiandy.ui.homepage.HomePageFragment;
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2;
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvPermissions;
import com.nornelix.daqiandy.ui.qrcode.QRCodeScanActivity;
import com.nornelix.daqiandy.ui.qrcode.StoragePermissions;
import com.nornelix.daqiandy.ui.web.AiSwapFaceWebViewActivity;
import com.nornelix.daqiandy.ui.web.PermissionGroups;
import com.hugewaves.vidiwave.R;

import java.lang.ref.WeakReference;

import app.util3.AppHelpers;

/**
 * 权限请求处理器
 */
public final class QrCodePermissionHandler implements permissions.dispatcher.PermissionRequest {

    // 0: VideoContentActivity，1: HomePageFragment，2: LiveTvFragment2，3: QRCodeScanActivity，4: AiSwapFaceWebViewActivity
    public final int type;
    /**
     * Holds one of five screen types weakly; each branch casts according to type and skips the
     * work if the screen is gone.
     */
    public final WeakReference activityRef;

    public QrCodePermissionHandler(@NonNull VideoContentActivity activity) {
        this.type = 0;
        this.activityRef = new WeakReference<>(activity);
    }

    public QrCodePermissionHandler(@NonNull QRCodeScanActivity activity) {
        this.type = 3;
        this.activityRef = new WeakReference<>(activity);
    }

    public QrCodePermissionHandler(@NonNull AiSwapFaceWebViewActivity activity) {
        this.type = 4;
        this.activityRef = new WeakReference<>(activity);
    }

    public QrCodePermissionHandler(@NonNull HomePageFragment fragment) {
        this.type = 1;
        this.activityRef = new WeakReference<>(fragment);
    }

    public QrCodePermissionHandler(@NonNull LiveTvFragment2 fragment) {
        this.type = 2;
        this.activityRef = new WeakReference<>(fragment);
    }

    @Override
    public final void proceed() {
        // Case 4 is reached through default, so any unexpected type value is cast to
        // AiSwapFaceWebViewActivity.
        switch (type) {
            case 0: {
                VideoContentActivity activity = (VideoContentActivity) activityRef.get();
                if (activity != null) {
                    // Same permission list and code 23 as the direct request in
                    // FilmDetailPermissions.requestStoragePermission.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, FilmDetailPermissions.mediaPermissions, 23);
                }
                return;
            }
            case 1: {
                Fragment fragment = (HomePageFragment) activityRef.get();
                if (fragment != null) {
                    // Android hands 4 back to HomePageFragment.onRequestPermissionsResult; the two
                    // must stay in step.
                    fragment.requestPermissions(CalendarPermissions.PERMISSIONS, 4);
                }
                return;
            }
            case 2: {
                Fragment fragment = (LiveTvFragment2) activityRef.get();
                if (fragment != null) {
                    // Code 8 likewise comes back to LiveTvFragment2.onRequestPermissionsResult.
                    fragment.requestPermissions(LiveTvPermissions.PERMISSIONS, 8);
                }
                return;
            }
            case 3: {
                QRCodeScanActivity activity = (QRCodeScanActivity) activityRef.get();
                if (activity != null) {
                    // QRCodeScanActivity uses StoragePermissions with code 16; its cancel only
                    // shows a toast.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, StoragePermissions.PERMISSIONS, 16);
                }
                return;
            }
            default: {
                AiSwapFaceWebViewActivity activity = (AiSwapFaceWebViewActivity) activityRef.get();
                if (activity != null) {
                    androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionGroups.STORAGE_PERMISSIONS_LEGACY, 1);
                }
                return;
            }
        }
    }

    @Override
    public final void cancel() {
        switch (type) {
            case 0: {
                VideoContentActivity activity = (VideoContentActivity) activityRef.get();
                if (activity != null) {
                    // Only the video screen handles denial itself; every other type shows the
                    // permission_denied toast.
                    activity.onPermissionDenied();
                }
                return;
            }
            case 1: {
                Fragment fragment = (HomePageFragment) activityRef.get();
                if (fragment != null) {
                    // Fragments go through showFragmentToastIfNotEmpty, activities through
                    // showToastIfNotEmpty with themselves as Context.
                    AppHelpers.showFragmentToastIfNotEmpty(fragment, fragment.getString(R.string.permission_denied));
                }
                return;
            }
            case 2: {
                Fragment fragment = (LiveTvFragment2) activityRef.get();
                if (fragment != null) {
                    AppHelpers.showFragmentToastIfNotEmpty(fragment, fragment.getString(R.string.permission_denied));
                }
                return;
            }
            case 3: {
                Context context = (QRCodeScanActivity) activityRef.get();
                if (context != null) {
                    AppHelpers.showToastIfNotEmpty(context, context.getString(R.string.permission_denied));
                }
                return;
            }
            default: {
                AiSwapFaceWebViewActivity activity = (AiSwapFaceWebViewActivity) activityRef.get();
                if (activity != null) {
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.permission_denied));
                    // The pending ValueCallback is answered with null so the page stops waiting,
                    // then cleared so it cannot be answered twice.
                    ValueCallback callback = activity.getViewModel().filePathCallback;
                    if (callback != null) {
                        callback.onReceiveValue(null);
                    }
                    // Cleared even if it was already null, leaving no stale callback for the next
                    // request.
                    activity.getViewModel().filePathCallback = null;
                }
                return;
            }
        }
    }
}
