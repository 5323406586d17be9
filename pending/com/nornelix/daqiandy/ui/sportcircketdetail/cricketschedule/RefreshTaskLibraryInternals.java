package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import castui.CastUpdateTarget;

/**
 * RefreshTask's Cast library internals: the constructor of the Cast expanded controller's own
 * refresh timer (mode 1), which no app code calls. Kept whole and unchanged; never compiled.
 */
final class RefreshTaskLibraryInternals {

    public RefreshTask(ExpandedControllerActivity expandedControllerActivity, CastUpdateTarget castTarget) {
        this.mode = 1;
        this.target = castTarget;
        this.owner = expandedControllerActivity;
    }
}
