/*
 * Handles an int option chosen through IntCallback on the video page. Option 0 opens the premium
 * purchase screen and logs play method 4. Option 1 logs play method 1 and unlocks the film once
 * the user has logged in. Any other value hides the loading state, leaves fullscreen and reports
 * play data.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import app.analytics.EventTracker;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.fragment.IntCallback;

import launcher.ActivityLauncher;

public final class OptionSelectListener implements IntCallback {

    public final VideoContentActivity activity;

    public final MovieResult.MovieBean movie;

    public OptionSelectListener(MovieResult.MovieBean movieBean, VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
        this.movie = movieBean;
    }

    @Override
    public final void onSelected(int option) {
        MovieResult.MovieBean movieBean = this.movie;
        VideoContentActivity videoContentActivity = this.activity;
        Long movieId = null;
        boolean movieTypeIsTwo = false;
        if (option == 0) {
            ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
            MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
            String title = movie != null ? movie.getTitle() : null;
            // The Boolean sent to the purchase screen is TRUE only when the movie captured at
            // construction has type 2. The title and id come from the view model's current movie
            // instead, so the two sources may differ.
            Integer movieType = movieBean.getMovieType();
            if (movieType != null && movieType.intValue() == 2) {
                movieTypeIsTwo = true;
            }
            MovieResult.MovieBean movie2 = videoContentActivity.getViewModel().getMovie();
            ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, 27, title, null, Boolean.valueOf(movieTypeIsTwo), movie2 != null ? movie2.getId() : null, null, null, null);
            MovieResult.MovieBean movie3 = videoContentActivity.getViewModel().getMovie();
            String title2 = movie3 != null ? movie3.getTitle() : null;
            MovieResult.MovieBean movie4 = videoContentActivity.getViewModel().getMovie();
            if (movie4 != null) {
                movieId = movie4.getId();
            }
            // Event 4 is logged after the purchase screen is launched, with the title and id read
            // again from the view model.
            EventTracker.trackPlayMethodEvent(4, title2, movieId);
        } else if (option != 1) {
            videoContentActivity.setLoadingVisible(false);
            videoContentActivity.getViewModel().exitFullscreen();
            videoContentActivity.getViewModel().reportPlayData();
        } else {
            MovieResult.MovieBean movie5 = videoContentActivity.getViewModel().getMovie();
            String title3 = movie5 != null ? movie5.getTitle() : null;
            MovieResult.MovieBean movie6 = videoContentActivity.getViewModel().getMovie();
            if (movie6 != null) {
                movieId = movie6.getId();
            }
            EventTracker.trackPlayMethodEvent(1, title3, movieId);
            // Unlocking waits for a successful login: EpisodeSelectCallback is registered with
            // observeLoginSuccess and then runs the unlock, applying its episode rule for the
            // movie type.
            videoContentActivity.getViewModel().observeLoginSuccess(videoContentActivity, new EpisodeSelectCallback(movieBean, videoContentActivity));
        }
    }
}
