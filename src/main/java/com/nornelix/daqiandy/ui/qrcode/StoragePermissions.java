/*
 * Lists the two Android permission names for reading and writing external storage in one shared
 * array.
 */
package com.nornelix.daqiandy.ui.qrcode;

public abstract class StoragePermissions {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
