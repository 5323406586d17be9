/*
 * Callback that reads the current movie and episode from the activity's view model when invoked.
 * Only when both ids are known does it launch the ad-result coroutine for that pair, with an
 * error-toast handler and a passive suspend step.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import com.nornelix.daqiandy.bean.MovieResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodeLoadAction implements Function0 {
    public final VideoContentActivity activity;

    public EpisodeLoadAction(VideoContentActivity videoContentActivity) {
        this.activity = videoContentActivity;
    }

    @Override
    public final Object invoke() {
        VideoContentActivity activity = this.activity;
        VideoContentViewModel viewModel = activity.getViewModel();
        MovieResult.MovieBean movie = activity.getViewModel().getMovie();
        Long movieId = movie != null ? movie.getId() : null;

        MovieResult.EpisodeBean episode = activity.getViewModel().getEpisode();
        Long episodeId;
        if (episode != null) {
            episodeId = episode.getId();
        } else {
            episodeId = null;
        }

        // If either the movie or the episode is missing, nothing is launched, and the callback
        // still returns Unit.
        if (movieId != null && episodeId != null) {
            viewModel.launch(new HandleAdResultCoroutine(viewModel, movieId, episodeId, null), new ErrorToastCoroutine(viewModel, null), new PassiveSuspendCoroutine(1, null), false, false);
        }

        return Unit.INSTANCE;
    }
}
