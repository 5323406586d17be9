/*
 * Links a ProgressDialogView for an activity banner popup to analytics and the premium purchase
 * screen. close logs popup event 6 for the banner's activity id. onProgress logs popup event 4 and
 * opens the purchase screen with source code 39, the banner's retain image, its activity id and
 * the given number. show does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import app.analytics.EventTracker;

import com.nornelix.daqiandy.bean.ActivitiesBean;
import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.fragment.ProgressDialogView;

import launcher.ActivityLauncher;

public final class ActivityBannerListener implements ProgressDialogView {

    public final ActivitiesBean activitiesBean;

    public final VideoContentActivity activity;

    public ActivityBannerListener(ActivitiesBean activitiesBean, VideoContentActivity videoContentActivity) {
        this.activitiesBean = activitiesBean;
        this.activity = videoContentActivity;
    }

    @Override
    public final void show(String text) {
    }

    @Override
    public final void close() {
        ActivitiesBean activitiesBean = this.activitiesBean;
        EventTracker.trackPopupEvent(6, activitiesBean.getActivityId());
    }

    @Override
    public final void onProgress(Integer num) {
        ActivitiesBean activitiesBean = this.activitiesBean;
        EventTracker.trackPopupEvent(4, activitiesBean.getActivityId());
        VideoContentActivity videoContentActivity = this.activity;
        ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
        MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
        String title = movie != null ? movie.getTitle() : null;
        MovieResult.MovieBean movie2 = videoContentActivity.getViewModel().getMovie();
        // The title and movie id come from the view model's current movie and are null when none
        // is loaded. num is forwarded unchanged as the last argument.
        ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, 39, title, null, null, movie2 != null ? movie2.getId() : null, activitiesBean.getRetainImage(), activitiesBean.getActivityId(), num);
    }
}
