/*
 * Answers the premium dialog's buttons on the film detail screen. Only the right button acts. It
 * maps the first value of playerState to a tracking event and a source code, then opens the
 * premium purchase page through ActivityLauncher. The launch passes the activity's page-source
 * launcher, the current movie's title and id, and a flag that depends on the case. Close and left
 * clicks do nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;
import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;
import com.nornelix.daqiandy.ui.vip.VipDialogListener;

import launcher.ActivityLauncher;

import app.analytics.EventTracker;

public final class PremiumPurchaseCallback implements VipDialogListener {
    /**
     * The first element picks the branch and must be a Number. The second element is read only
     * when the first is 11.
     */
    public final kotlin.Pair playerState;
    public final VideoContentActivity activity;

    public PremiumPurchaseCallback(kotlin.Pair playerState, VideoContentActivity videoContentActivity) {
        this.playerState = playerState;
        this.activity = videoContentActivity;
    }

    @Override
    public void closeDialog() {
    }

    @Override
    public void leftBtnClick() {
    }

    @Override
    public void rightBtnClick() {
        int source;
        kotlin.Pair state = this.playerState;
        // First value to popup event and source: 0 and unlisted values give event 8 and source 10,
        // 1 gives 6 and 9, 2 gives 2 and 7, and 3 gives 4 and 8. Values 10 and 11 log no popup
        // event.
        switch (((Number) state.getFirst()).intValue()) {
            case 0:
                EventTracker.trackDetailDownloadPopup(8);
                source = 10;
                break;
            case 1:
                EventTracker.trackDetailDownloadPopup(6);
                source = 9;
                break;
            case 2:
                EventTracker.trackDetailDownloadPopup(2);
                source = 7;
                break;
            case 3:
                EventTracker.trackDetailDownloadPopup(4);
                source = 8;
                break;
            case 10:
                source = 26;
                break;
            case 11:
                // Case 11 takes source 9 when the second value is 100, and 26 otherwise. For
                // example, Pair(11, 5) gives 26.
                source = ((Number) state.getSecond()).intValue() == 100 ? 9 : 26;
                break;
            default:
                EventTracker.trackDetailDownloadPopup(8);
                source = 10;
                break;
        }
        // Case 10 ignores its computed 26 and always launches with source 9 and the flag TRUE.
        if (((Number) state.getFirst()).intValue() == 10) {
            VideoContentActivity videoContentActivity = this.activity;
            int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
            ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
            // A null movie gives a null title and a null id, which are passed on as they are.
            // getMovie is read separately for each value.
            MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
            String title = movie != null ? movie.getTitle() : null;
            Boolean bool = Boolean.TRUE;
            MovieResult.MovieBean currentMovie = videoContentActivity.getViewModel().getMovie();
            Long movieId = currentMovie != null ? currentMovie.getId() : null;
            ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, 9, title, null, bool, movieId, null, null, null);
            return;
        }
        if (((Number) state.getFirst()).intValue() == 11) {
            // The quality click is logged only on the 26 path. So Pair(11, 100) opens with source
            // 9, flag FALSE and no quality event.
            if (source == 26) {
                EventTracker.logQualityClick(2);
            }
            VideoContentActivity videoContentActivity = this.activity;
            int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
            ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
            MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
            String title = movie != null ? movie.getTitle() : null;
            Boolean bool = Boolean.FALSE;
            MovieResult.MovieBean currentMovie = videoContentActivity.getViewModel().getMovie();
            Long movieId = currentMovie != null ? currentMovie.getId() : null;
            ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, source, title, null, bool, movieId, null, null, null);
        } else {
            // Cases 0 to 3 and the default launch with the mapped source and a null flag. For
            // example, Pair(2, x) logs popup event 2 and opens with source 7.
            VideoContentActivity videoContentActivity = this.activity;
            int defaultValue = PremiumPurchaseWebViewActivity.DEFAULT_INT_VALUE;
            ActivityResultLauncher<Intent> launcher = videoContentActivity.getPageSource();
            MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
            String title = movie != null ? movie.getTitle() : null;
            MovieResult.MovieBean currentMovie = videoContentActivity.getViewModel().getMovie();
            Long movieId = currentMovie != null ? currentMovie.getId() : null;
            ActivityLauncher.startPremiumPurchase(videoContentActivity, 0, launcher, source, title, null, null, movieId, null, null, null);
        }
    }
}
