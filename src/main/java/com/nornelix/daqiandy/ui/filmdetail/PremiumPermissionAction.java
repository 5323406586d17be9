/*
 * Function0 that asks the detail activity to request the stream URL for the episode at index. It
 * passes the video's premium-pro permission flag, the needsPermission flag, the view model's
 * pre-roll ad state and the episode list.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.AdsStateBean;
import com.nornelix.daqiandy.bean.MovieResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumPermissionAction implements Function0 {
    public final VideoContentActivity activity;
    public final int index;
    public final MovieResult.VideoBean video;
    public final boolean needsPermission;
    public final List episodes;

    public PremiumPermissionAction(int index, MovieResult.VideoBean videoBean, VideoContentActivity videoContentActivity, List episodes,
                                   boolean needsPermission) {
        this.activity = videoContentActivity;
        this.index = index;
        this.video = videoBean;
        this.needsPermission = needsPermission;
        this.episodes = episodes;
    }

    @Override
    public final Object invoke() {
        Boolean premiumProPermission = video.getPremiumProPermission();
        VideoContentActivity activity = this.activity;

        // preRollAds is read when the action runs, not when it is built, so it reflects the view
        // model's ad state at that moment.
        AdsStateBean adsStateBean = activity.getViewModel().preRollAds;
        activity.requestStreamUrl(index, premiumProPermission, needsPermission, adsStateBean, this.episodes);
        return Unit.INSTANCE;
    }
}
