/*
 * A no-argument Kotlin function that returns Unit. What it does depends on the view model's
 * isAdShowing2 flag, read at the moment it is called.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import app.logging2.AppHelper;

import com.nornelix.daqiandy.bean.MovieResult;

public final class UnlockStateCallback implements kotlin.jvm.functions.Function0 {

    public final VideoContentActivity activity;

    public final MovieResult.MovieBean movie;

    public UnlockStateCallback(MovieResult.MovieBean movieBean, VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
        this.movie = movieBean;
    }

    @Override
    public final Object invoke() {
        MovieResult.MovieBean movieBean = this.movie;
        VideoContentActivity videoContentActivity = this.activity;
        // With isAdShowing2 clear, the page marks itself unlocked, hides loading, leaves
        // fullscreen and reports play data straight away. With the flag set, the work goes to
        // sendAction instead, as FilmDetailClickHandler action 3 for the captured movie.
        if (!videoContentActivity.getViewModel().isAdShowing2) {
            AppHelper.logInfoTagged("unlockState===setUnlockStrState===66666");
            videoContentActivity.updateUnlockState(true);
            videoContentActivity.setLoadingVisible(false);
            videoContentActivity.getViewModel().exitFullscreen();
            videoContentActivity.getViewModel().reportPlayData();
        } else {
            videoContentActivity.getViewModel().sendAction(new FilmDetailClickHandler(videoContentActivity, movieBean, 3));
        }
        return kotlin.Unit.INSTANCE;
    }
}
