/*
 * Answers the four DialogLifecycleCallback events of a dialog on the video page, and every path
 * except one posts TRUE under the "film_detail_nav_similar" event bus key. onDismiss also restarts
 * playback at the stored index. onReject routes the user to the VIP payment dialog or to a login
 * flow. onShow opens the premium purchase screen for the current movie.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogLifecycleCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import launcher.ActivityLauncher;

public final class SimilarNavigationListener implements DialogLifecycleCallback {

    public final VideoContentActivity activity;

    public final Integer index;

    public SimilarNavigationListener(VideoContentActivity videoContentActivity, Integer num) {
        this.activity = videoContentActivity;
        this.index = num;
    }

    @Override
    public final void onAccept() {
        LiveEventBus.get("film_detail_nav_similar").post(Boolean.TRUE);
    }

    @Override
    public final void onDismiss() {
        VideoContentActivity videoContentActivity = this.activity;
        // index is passed on as given, so a null index reaches restartPlayback unchanged.
        videoContentActivity.getViewModel().restartPlayback(this.index, 0L, false, true);
        LiveEventBus.get("film_detail_nav_similar").post(Boolean.TRUE);
    }

    @Override
    public final void onReject() {
        VideoContentActivity videoContentActivity = this.activity;
        // When isPreparing is set, the payment dialog opens at once, ahead of any login check.
        // Otherwise a logged-out user is first sent through observeLoginSuccess with action 6, and
        // that path posts no bus event.
        if (videoContentActivity.getViewModel().isPreparing) {
            videoContentActivity.showVipPaymentDialog();
            LiveEventBus.get("film_detail_nav_similar").post(Boolean.TRUE);
        } else if (!videoContentActivity.getViewModel().isLogin()) {
            videoContentActivity.getViewModel().observeLoginSuccess(videoContentActivity, new FilmDetailActionDispatcher(videoContentActivity, 6));
        } else {
            videoContentActivity.showVipPaymentDialog();
            LiveEventBus.get("film_detail_nav_similar").post(Boolean.TRUE);
        }
    }

    @Override
    public final void onShow() {
        LiveEventBus.get("film_detail_nav_similar").post(Boolean.TRUE);
        VideoContentActivity videoContentActivity = this.activity;
        // The purchase screen gets source code 60, the movie title, a Boolean that is TRUE only
        // when the movie type is 2, and the movie id. getMovie is read afresh for each of these,
        // so each comes out null when no movie is loaded.
        ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
        MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
        String title = movie != null ? movie.getTitle() : null;
        MovieResult.MovieBean movie2 = videoContentActivity.getViewModel().getMovie();
        boolean movieTypeIsTwo = false;
        if (movie2 != null) {
            Integer movieType = movie2.getMovieType();
            if (movieType != null && movieType.intValue() == 2) {
                movieTypeIsTwo = true;
            }
        }
        Boolean valueOf = Boolean.valueOf(movieTypeIsTwo);
        MovieResult.MovieBean movie3 = videoContentActivity.getViewModel().getMovie();
        ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, 60, title, null, valueOf, movie3 != null ? movie3.getId() : null, null, null, null);
    }
}
