/*
 * A no-argument callback that shows the share_faile string as a toast on the held
 * VideoFeatureActivity and returns Unit.
 */
package com.nornelix.daqiandy.ui.videofeature;

import app.util3.AppHelpers;

import com.hugewaves.vidiwave.R;

import functions.Function0;
import kotlin.Unit;

public final class VideoFeatureShareFailCallback implements Function0<Unit> {
    public final int kind;
    /**
     * A strong reference, so the activity stays reachable for as long as this callback is kept.
     */
    public final VideoFeatureActivity activity;

    public VideoFeatureShareFailCallback(VideoFeatureActivity videoFeatureActivity, int i) {
        this.kind = i;
        this.activity = videoFeatureActivity;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoFeatureActivity videoFeatureActivity = this.activity;
        // Both branches show the same toast, so the kind given to the constructor does not change
        // the result.
        switch (i) {
            case 0:
                int pageStart = VideoFeatureActivity.PAGE_START;
                AppHelpers.showToast(R.string.share_faile, videoFeatureActivity);
                return unit;
            default:
                int pageStart2 = VideoFeatureActivity.PAGE_START;
                AppHelpers.showToast(R.string.share_faile, videoFeatureActivity);
                return unit;
        }
    }
}
