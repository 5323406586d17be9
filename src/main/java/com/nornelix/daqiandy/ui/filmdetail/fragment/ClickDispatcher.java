/*
 * Lets one OnItemClickListener type serve two handlers of a ResolutionTrackSheet, with the id
 * fixed at construction choosing which one receives every click.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

// Routes item clicks of the two lists in ResolutionTrackSheet.
public final class ClickDispatcher implements OnItemClickListener {
    /**
     * Read on each click; it never changes after construction.
     */
    public final int id;

    public final ResolutionTrackSheet sheet;

    public ClickDispatcher(ResolutionTrackSheet resolutionTrackSheet, int i) {
        this.id = i;
        this.sheet = resolutionTrackSheet;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        int type = this.id;
        ResolutionTrackSheet resolutionTrackSheet = this.sheet;
        // Id 0 goes to onResolutionItemClick, and any other id (1, or even -5) goes to
        // onTrackItemClick, so a wrong id still reaches the track handler rather than failing.
        switch (type) {
            case 0:
                resolutionTrackSheet.onResolutionItemClick(adapter, view, i);
                return;
            default:
                resolutionTrackSheet.onTrackItemClick(adapter, view, i);
                return;
        }
    }
}
