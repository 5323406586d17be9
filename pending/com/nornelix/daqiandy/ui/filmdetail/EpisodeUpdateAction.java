/*
 * Callback that asks the view model to unlock the film. It passes the current episode id unless
 * the movie's type is 2, plus an EpisodeCallback built from the activity and the given index,
 * which receives the outcome.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.MovieResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodeUpdateAction implements Function0 {
    public final VideoContentActivity activity;
    public final Integer index;

    public EpisodeUpdateAction(VideoContentActivity videoContentActivity, Integer index) {
        this.activity = videoContentActivity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        VideoContentActivity videoContentActivity = this.activity;
        Long episodeId = null;

        MovieResult.MovieBean movieBean = videoContentActivity.getViewModel().getMovie();

        Integer movieType = movieBean != null ? movieBean.getMovieType() : null;

        // A null movie or a missing type leaves skipEpisode false, so the episode lookup below
        // still runs; for example, type 1 passes the episode id and type 2 passes null.
        boolean skipEpisode = movieType != null && movieType.intValue() == 2;

        // Only non-type-2 movies pass the current episode id
        if (!skipEpisode) {
            MovieResult.EpisodeBean episodeBean = videoContentActivity.getViewModel().getEpisode();
            if (episodeBean != null) {
                episodeId = episodeBean.getId();
            }
        }

        Long selectedEpisodeId = episodeId;
        EpisodeCallback episodeCallback = new EpisodeCallback(videoContentActivity, this.index);

        VideoContentViewModel videoContentViewModel = videoContentActivity.getViewModel();

        // selectedEpisodeId is null for a type-2 movie or when no episode is selected.
        videoContentViewModel.unlockFilm(selectedEpisodeId, episodeCallback);

        return Unit.INSTANCE;
    }
}
