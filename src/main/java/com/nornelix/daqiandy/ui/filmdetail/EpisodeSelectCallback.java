/*
 * A no-argument Kotlin function that asks the view model to unlock the film, handing it a
 * ShareMovieAction built for the same movie and activity, and then returns Unit.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.MovieResult;

public final class EpisodeSelectCallback implements kotlin.jvm.functions.Function0 {

    public final VideoContentActivity activity;

    public final MovieResult.MovieBean movie;

    public EpisodeSelectCallback(MovieResult.MovieBean movieBean, VideoContentActivity videoContentActivity) {
        this.movie = movieBean;
        this.activity = videoContentActivity;
    }

    @Override
    public final Object invoke() {
        MovieResult.MovieBean movieBean = this.movie;
        Integer movieType = movieBean.getMovieType();
        Long episodeId = null;
        VideoContentActivity videoContentActivity = this.activity;
        // For a movie of type 2 the episode id stays null. Any other type, including a null type,
        // passes the current episode's id, or null when no episode is selected.
        if (movieType == null || movieType.intValue() != 2) {
            MovieResult.EpisodeBean episode = videoContentActivity.getViewModel().getCurrentEpisode();
            if (episode != null) {
                episodeId = episode.getId();
            }
        }
        videoContentActivity.getViewModel().unlockFilm(episodeId, new ShareMovieAction(movieBean, videoContentActivity));
        return kotlin.Unit.INSTANCE;
    }
}
