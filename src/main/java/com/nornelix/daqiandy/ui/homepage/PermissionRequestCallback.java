/*
 * Implements PermissionRequest for three fragment types, with the mode set by the constructor
 * overload: 0 for HomePageFragment, 1 for LiveTvFragment2 and 2 for WebViewFragment. Each method
 * reads the fragment from the weak reference and does nothing if it has been collected. Otherwise
 * cancel shows the permission-denied message and proceed re-requests that fragment's permissions
 * under its own request code.
 */
package com.nornelix.daqiandy.ui.homepage;

import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2;
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvPermissions;
import com.nornelix.daqiandy.ui.web.PermissionGroups;
import com.nornelix.daqiandy.ui.web.WebViewFragment;
import com.hugewaves.vidiwave.R;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import app.util3.AppHelpers;

/**
 * Permission request bound weakly to a fragment: {@code cancel} shows the permission-denied
 * message, {@code proceed} requests the fragment's permissions again.
 */
public final class PermissionRequestCallback implements PermissionRequest {
    public final /* synthetic */ int mode;
    /**
     * A weak reference lets a fragment be collected while a dialog still holds this callback. The
     * casts in both switches depend on mode matching the stored type; the constructors set both
     * final fields together, so they always match.
     */
    public final /* synthetic */ WeakReference ref;

    public /* synthetic */ PermissionRequestCallback(HomePageFragment homePageFragment) {
        this.mode = 0;
        this.ref = new WeakReference(homePageFragment);
    }

    @Override // permissions.dispatcher.PermissionRequest
    public final void cancel() {
        switch (this.mode) {
            case 0:
                HomePageFragment homePageFragment = (HomePageFragment) this.ref.get();
                if (homePageFragment != null) {
                    AppHelpers.showFragmentMessage(homePageFragment, homePageFragment.getString(R.string.permission_denied));
                    return;
                }
                return;
            case 1:
                LiveTvFragment2 liveTvFragment2 = (LiveTvFragment2) this.ref.get();
                if (liveTvFragment2 != null) {
                    AppHelpers.showFragmentMessage(liveTvFragment2, liveTvFragment2.getString(R.string.permission_denied));
                    return;
                }
                return;
            // Mode is only ever 0, 1 or 2, so this branch handles the web fragment alone.
            default:
                WebViewFragment webViewFragment = (WebViewFragment) this.ref.get();
                if (webViewFragment != null) {
                    AppHelpers.showFragmentMessage(webViewFragment, webViewFragment.getString(R.string.permission_denied));
                    return;
                }
                return;
        }
    }

    @Override // permissions.dispatcher.PermissionRequest
    public final void proceed() {
        switch (this.mode) {
            case 0:
                HomePageFragment homePageFragment = (HomePageFragment) this.ref.get();
                if (homePageFragment != null) {
                    // Code 5 with the secondary calendar array sends the system's answer to the
                    // code-5 branch of CalendarPermissions.onCalendarPermissionResult.
                    homePageFragment.requestPermissions(CalendarPermissions.calendarPermissionsSecondary, 5);
                    return;
                }
                return;
            case 1:
                LiveTvFragment2 liveTvFragment2 = (LiveTvFragment2) this.ref.get();
                if (liveTvFragment2 != null) {
                    // LiveTvFragment2 uses code 9 and the web fragment uses code 28; the code is
                    // what identifies this request when its result comes back to that fragment.
                    liveTvFragment2.requestPermissions(LiveTvPermissions.requestedPermissions, 9);
                    return;
                }
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) this.ref.get();
                if (webViewFragment != null) {
                    webViewFragment.requestPermissions(PermissionGroups.CALENDAR_PERMISSIONS_ALT, 28);
                    return;
                }
                return;
        }
    }

    public PermissionRequestCallback(LiveTvFragment2 liveTvFragment2) {
        this.mode = 1;
        this.ref = new WeakReference(liveTvFragment2);
    }

    public PermissionRequestCallback(WebViewFragment webViewFragment) {
        this.mode = 2;
        this.ref = new WeakReference(webViewFragment);
    }
}
