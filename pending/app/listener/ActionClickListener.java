/*
 * Handles clicks on a track-selection popup's actions, with behavior picked by a fixed type code.
 * Type 0 runs the popup's detail callback, when one is attached, and then dismisses. Any other
 * type reports an analytics event and dismisses.
 */
package app.listener;

import android.view.View;

import app.analytics.EventTracker;

import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher;
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor, so each listener instance serves a single action.
     */
    public final int type;
    public final TrackSelectPopup host;

    public ActionClickListener(TrackSelectPopup mb, int type) {
        this.type = type;
        host = mb;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                TrackSelectPopup mb = host;
                // detailRef may be null; the popup is dismissed either way, after the callback
                // runs when present.
                ContextualCallbackDispatcher cbd = (ContextualCallbackDispatcher) mb.detailRef;
                if (cbd != null) {
                    // The dispatcher's owner must be a VideoContentActivity, or this cast throws
                    // ClassCastException.
                    VideoContentActivity host = (VideoContentActivity) cbd.owner;
                    String ft = host.filmTag;
                    ((kotlin.jvm.functions.Function0) cbd.callback0).invoke();
                }
                mb.dismiss();
                break;
            case 1:
            // Any type other than 0 reports the event and dismisses.
            default:
                EventTracker.report(5, 0, null);
                host.dismiss();
                break;
        }
    }

}
