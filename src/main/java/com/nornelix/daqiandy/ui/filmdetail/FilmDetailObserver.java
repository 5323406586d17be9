/*
 * Observes a value on the film detail page and acts according to the type fixed at construction.
 * Type 0 reads the value as a Boolean that toggles the edit-comment icon. Any other type reads it
 * as a TimeReduceEvent aimed at the current movie.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import androidx.lifecycle.Observer;

import app.analytics.TimeReduceEvent;
import app.binding.FilmDetailBinding;
import app.logging2.AppHelper;

import com.nornelix.daqiandy.bean.MovieResult;
import com.hugewaves.vidiwave.R;

public final class FilmDetailObserver implements Observer<Object> {

    public final int type;

    public final VideoContentActivity activity;

    public FilmDetailObserver(VideoContentActivity videoContentActivity, int type) {
        this.type = type;
        this.activity = videoContentActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        VideoContentActivity videoContentActivity = this.activity;
        switch (type) {
            case 0:
                Boolean visible = (Boolean) obj;
                int noRequestCode = VideoContentActivity.REQUEST_CODE_NONE;
                AppHelper.logInfoTagged("MOVIE_COMMENT_BTN_VISIBLE===" + visible);
                // The visibility is inverted: TRUE hides the icon (8 is View.GONE) and FALSE shows
                // it (0 is View.VISIBLE).
                if (visible.booleanValue()) {
                    videoContentActivity.getBinding().ivEditComment.setVisibility(8);
                    return;
                } else {
                    videoContentActivity.getBinding().ivEditComment.setVisibility(0);
                    return;
                }
            default:
                TimeReduceEvent data = (TimeReduceEvent) obj;
                int noRequestCode2 = VideoContentActivity.REQUEST_CODE_NONE;
                MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovieOrNull();
                if (movie != null) {
                    long mid = data.getMid();
                    Long id = movie.getId();
                    // An event acts only when its mid equals the loaded movie's id, so a null id
                    // or no loaded movie drops it silently. A match posts the reduced-time toast,
                    // then refreshes the reduce-time state through VideoContentCallback type 4.
                    if (id != null && mid == id.longValue()) {
                        videoContentActivity.getViewModel().getToastCenterStr()
                                .postValue(videoContentActivity.getString(R.string.toast_reduced_tip, String.valueOf(data.getReduceTime())));
                        videoContentActivity.getViewModel().fetchFilmReduceTimeState(new VideoContentCallback(videoContentActivity, 4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
