/*
 * Holds SEND_SMS in an array, the form Android permission request calls take.
 */
package com.nornelix.daqiandy.ui.charactertopic.share;

public abstract class SharePermissions {

    public static final String[] SMS_PERMISSIONS = {"android.permission.SEND_SMS"};
}
