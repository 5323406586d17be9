/*
 * Holds the permission arrays for the film detail screen and runs its two permission checks. Each
 * check takes one of three paths: if the permission is already granted it goes on to the unlock
 * dialog; if a rationale is needed it shows an explanation dialog whose handler asks again with
 * the same array and code; otherwise it shows the system prompt directly.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import android.Manifest;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Film Detail 相关的权限常量
 */
public abstract class FilmDetailPermissions {
    /**
     * storagePermissions and mediaPermissions list the same two storage permissions, and
     * notificationPermissions and notificationPermissionsAlt share their one entry.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] notificationPermissions = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    public static final String[] mediaPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] notificationPermissionsAlt = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * 请求通知权限
     */
    public static final void requestNotificationPermission(@NonNull VideoContentActivity activity) {
        // Arrays.copyOf with the array's own length, 1 here, passes a full copy of the list.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(notificationPermissionsAlt, 1))) {
            // When the permission is granted but there are no episodes or no episode list, nothing
            // happens.
            if (activity.getViewModel().hasEpisodes() && activity.episodeList != null) {
                activity.showUnlockDialog(activity.pendingEpisodeIndex, activity.episodeList);
            }
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, Arrays.copyOf(notificationPermissionsAlt, 1))) {
            // SportVideoPermissionHandler built for this activity asks for
            // notificationPermissionsAlt with code 24 when it proceeds, the same as the direct
            // request below.
            activity.showDownloadPermissionDialog(new SportVideoPermissionHandler(activity));
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, notificationPermissionsAlt, 24);
        }
    }

    /**
     * 请求存储权限
     */
    public static final void requestStoragePermission(@NonNull VideoContentActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(mediaPermissions, 2))) {
            if (activity.getViewModel().hasEpisodes() && activity.episodeList != null) {
                activity.showUnlockDialog(activity.pendingEpisodeIndex, activity.episodeList);
            }
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, Arrays.copyOf(mediaPermissions, 2))) {
            // QrCodePermissionHandler's activity branch asks for mediaPermissions with code 23,
            // the same as the direct request below.
            activity.showStoragePermissionDialog(new QrCodePermissionHandler(activity));
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(activity, mediaPermissions, 23);
        }
    }
}
