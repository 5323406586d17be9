/*
 * Handles two kinds of result for the film detail screen, chosen by mode. Mode 0 takes a Boolean
 * and uses it with the stored type to set the purchased badge and the buy button. Any other mode
 * takes a Long: -1 restarts playback, a logged-in user goes through unlockFilm with an
 * UnlockPlayAction, and any other user goes through sendAction. The caller must pass the value
 * type that matches the mode, or the cast fails.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.base.base.BaseActivity;
import com.nornelix.daqiandy.bean.MovieResult;

import app.binding.FilmDetailBinding;

import util.AppUtils;

public final class ReduceTimeStateHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final VideoContentActivity activity;
    public final Integer movieType;

    /**
     * This form, with the activity first, builds a mode 1 handler, which expects a Long.
     */
    public ReduceTimeStateHandler(VideoContentActivity videoContentActivity, Integer type) {
        this.mode = 1;
        this.activity = videoContentActivity;
        this.movieType = type;
    }

    /**
     * Mode 0: the answer of the reduce-time check for a film whose buy status is type (1 bought),
     * which shows the purchased badge or hides the buy entries.
     */
    public ReduceTimeStateHandler(VideoContentActivity videoContentActivity, Integer type, int mode) {
        this.mode = mode;
        this.activity = videoContentActivity;
        this.movieType = type;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    int index = VideoContentActivity.DEFAULT_INDEX;
                    Integer type = this.movieType;
                    AppUtils.log("getFilmReduceTimeState===666===" + booleanValue + "==" + type);
                    BaseActivity baseActivity = this.activity;
                    // True hides both views. False with type 1 shows the badge and hides the
                    // button. False with any other type, null included, only hides the badge and
                    // leaves llBuyBtn as it was.
                    if (booleanValue) {
                        ((FilmDetailBinding) baseActivity.getBinding()).ctPurchased.setVisibility(8);
                        ((FilmDetailBinding) baseActivity.getBinding()).llBuyBtn.setVisibility(8);
                    } else if (type == null || type.intValue() != 1) {
                        ((FilmDetailBinding) baseActivity.getBinding()).ctPurchased.setVisibility(8);
                    } else {
                        ((FilmDetailBinding) baseActivity.getBinding()).ctPurchased.setVisibility(0);
                        ((FilmDetailBinding) baseActivity.getBinding()).llBuyBtn.setVisibility(8);
                    }
                    return unit;
                }
            default:
                {
                    // Null or a non-Long argument fails here, so callers of any mode but 0 must
                    // deliver a Long.
                    long longValue = ((Long) obj).longValue();
                    VideoContentActivity videoContentActivity = this.activity;
                    Integer type = this.movieType;
                    // -1 skips the unlock step and restarts playback with the stored type, a zero
                    // position, and the flags false and true.
                    if (longValue == -1) {
                        videoContentActivity.getViewModel().restartPlayback(type, 0L, false, true);
                    } else if (videoContentActivity.getViewModel().isLogin()) {
                        MovieResult.MovieBean movie = videoContentActivity.getViewModel().getMovie();
                        Long episodeId = null;
                        // Movie type 2 unlocks with a null episode id. Other or missing types use
                        // the current episode's id, which is null when there is no current
                        // episode.
                        Integer movieType = movie != null ? movie.getMovieType() : null;
                        if (movieType == null || movieType.intValue() != 2) {
                            MovieResult.EpisodeBean episode = videoContentActivity.getViewModel().getCurrentEpisode();
                            if (episode != null) {
                                episodeId = episode.getId();
                            }
                        }
                        // For example, a logged-in user with movie type 1, current episode 42 and
                        // value 5000 gives unlockFilm(42, an action holding the type and 5000).
                        videoContentActivity.getViewModel().unlockFilm(episodeId, new UnlockPlayAction(videoContentActivity, type, longValue));
                    } else {
                        // Logged-out users go through UnlockPromptCallback, which carries the same
                        // value and type.
                        videoContentActivity.getViewModel().sendAction(new UnlockPromptCallback(videoContentActivity, longValue, type, 0));
                    }
                    return unit;
                }
        }
    }

    /**
     * This form, with the type first, builds a mode 0 handler, which expects a Boolean.
     */
    public ReduceTimeStateHandler(Integer type, VideoContentActivity videoContentActivity) {
        this.mode = 0;
        this.movieType = type;
        this.activity = videoContentActivity;
    }
}
