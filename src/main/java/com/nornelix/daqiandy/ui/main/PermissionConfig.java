/*
 * Holds the permission names to request, here only notification posting.
 */
package com.nornelix.daqiandy.ui.main;

public abstract class PermissionConfig {
    public static final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
}
