/*
 * Drives two calendar runtime-permission flows, one under request code 4 and one under code 5.
 * Each request method calls the fragment's granted callback when both permissions are held.
 * Otherwise it shows a rationale dialog when Android says one is due, or else asks the system
 * directly. onCalendarPermissionResult routes the system's answer back by the same code.
 */
package com.nornelix.daqiandy.ui.homepage;

import androidx.fragment.app.FragmentActivity;

import com.nornelix.daqiandy.ui.filmdetail.QrCodePermissionHandler;
import com.hugewaves.vidiwave.R;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;
import app.util3.AppHelpers;

/**
 * Calendar permission checks, requests and result handling for {@link HomePageFragment}.
 */
public abstract class CalendarPermissions {

    public static final String[] PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    /**
     * Same contents as PERMISSIONS, kept as a separate array for the code-5 flow;
     * PermissionRequestCallback re-requests this array under code 5.
     */
    public static final String[] calendarPermissionsSecondary = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    public static final void requestReadCalendar(HomePageFragment fragment) {
        FragmentActivity requireActivity = fragment.requireActivity();
        String[] strArr = PERMISSIONS;
        // Arrays.copyOf(strArr, 2) passes exactly the first two entries, so a third permission
        // added to either array would be requested but not checked.
        if (PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(strArr, 2))) {
            fragment.onPrimaryCalendarPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(strArr, 2))) {
            fragment.showPermissionDialog(new QrCodePermissionHandler(fragment));
        } else {
            fragment.requestPermissions(strArr, 4);
        }
    }

    public static final void requestWriteCalendar(HomePageFragment fragment) {
        FragmentActivity requireActivity = fragment.requireActivity();
        String[] strArr = calendarPermissionsSecondary;
        if (PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(strArr, 2))) {
            fragment.onSecondaryCalendarPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(strArr, 2))) {
            fragment.showPermissionDialog(new PermissionRequestCallback(fragment));
        } else {
            fragment.requestPermissions(strArr, 5);
        }
    }

    /**
     * Only codes 4 and 5 are handled; any other code returns with no effect. After a denial, a
     * rationale still being due means the user can be asked again, so only a message is shown. No
     * rationale means further requests will not prompt, so the permanently-denied handler runs
     * instead.
     */
    public static final void onCalendarPermissionResult(HomePageFragment fragment, int i, int[] iArr) {
        if (i == 4) {
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(iArr, iArr.length))) {
                fragment.onPrimaryCalendarPermissionGranted();
                return;
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(PERMISSIONS, 2))) {
                AppHelpers.showFragmentMessage(fragment, fragment.getString(R.string.permission_denied));
                return;
            } else {
                fragment.onCalendarPermissionPermanentlyDenied();
                return;
            }
        }
        if (i != 5) {
            return;
        }
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(iArr, iArr.length))) {
            fragment.onSecondaryCalendarPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(calendarPermissionsSecondary, 2))) {
            AppHelpers.showFragmentMessage(fragment, fragment.getString(R.string.permission_denied));
        } else {
            fragment.onCalendarPermissionPermanentlyDenied();
        }
    }

}
