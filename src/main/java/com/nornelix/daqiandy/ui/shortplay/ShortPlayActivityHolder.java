package com.nornelix.daqiandy.ui.shortplay;

import com.nornelix.daqiandy.bean.MovieResult;

import java.util.List;

/**
 * Holds one activity reference, fixed at construction.
 */
public final class ShortPlayActivityHolder {
    public final ShortVideoPlayActivity activity;

    public ShortPlayActivityHolder(ShortVideoPlayActivity shortVideoPlayActivity) {
        this.activity = shortVideoPlayActivity;
    }

    /** Plays the episode with this number, as a tap in the episode sheet asks. */
    public final void setEpNumber(Integer number) {
        MovieResult.MovieBean movie = activity.getViewModel().getCurrentMovie();
        if (number == null || movie == null || movie.getEpisodes() == null) {
            return;
        }
        List<MovieResult.EpisodeBean> episodes = movie.getEpisodes();
        for (int i = 0; i < episodes.size(); i++) {
            if (number.equals(episodes.get(i).getNumber())) {
                activity.getViewModel().selectEpisode(i, false);
                // The pager moves to the picked episode's page, which then plays, as at an episode's end.
                activity.updateEpisodeTitle(i);
                activity.getBinding().listPlayerView.moveToPosition(i);
                activity.getBinding().listPlayerView.setPlayPosition(i);
                return;
            }
        }
    }
}
