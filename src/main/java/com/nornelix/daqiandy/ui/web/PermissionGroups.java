/*
 * Constant arrays of Android permission names for runtime requests. There are four storage arrays
 * for reading and writing external storage, two calendar arrays and two notification arrays.
 * Arrays in the same group hold identical entries.
 */
package com.nornelix.daqiandy.ui.web;

// 运行时权限组。
public abstract class PermissionGroups {
    public static final String[] STORAGE_PERMISSIONS_LEGACY = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] STORAGE_PERMISSIONS_ALT = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] CALENDAR_PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33).
     */
    public static final String[] NOTIFICATION_PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};
    public static final String[] STORAGE_PERMISSIONS_SCOPED = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] CALENDAR_PERMISSIONS_ALT = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    public static final String[] NOTIFICATION_PERMISSIONS_ALT = {"android.permission.POST_NOTIFICATIONS"};
    public static final String[] STORAGE_PERMISSIONS_ALT2 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
}
