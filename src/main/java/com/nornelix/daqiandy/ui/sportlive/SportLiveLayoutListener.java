/*
 * Measures the sport-live TV screen's app bar after layout. For kind 0 it adds the system
 * status-bar height to the app bar height and stores the sum in the activity's appBarLayoutHeight.
 * Any other kind does nothing.
 */
package com.nornelix.daqiandy.ui.sportlive;

import android.view.ViewTreeObserver;


import app.binding.ActivitySportLiveTvNewBinding;
import app.dispatch.AppHelpers;
import app.logging2.AppHelper;


public final class SportLiveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ SportLiveLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // One listener class serves several owners; kind selects which one target is.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SportLiveTVNewActivity sportLiveTVNewActivity = (SportLiveTVNewActivity) obj;
                ((ActivitySportLiveTvNewBinding) sportLiveTVNewActivity.getBinding()).appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Looks up the platform status_bar_height dimension by name. getIdentifier returns
                // 0 if that name is absent, and getDimensionPixelSize then throws.
                int identifier = sportLiveTVNewActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int dimensionPixelSize = sportLiveTVNewActivity.getResources().getDimensionPixelSize(identifier);
                AppHelper.logInfoTagged("appBarLayoutHeight  stateBarHeight\uff1a" + dimensionPixelSize);
                // For example, a 168 px app bar and a 72 px status bar store 240.
                int height = ((ActivitySportLiveTvNewBinding) sportLiveTVNewActivity.getBinding()).appBarLayout.getHeight() + dimensionPixelSize;
                sportLiveTVNewActivity.appBarLayoutHeight = height;
                AppHelpers.logIntMessage(height, "appBarLayoutHeight\uff1a");
                break;
        }
    }
}
