/*
 * Forwards player callbacks to ShortVideoPlayActivity, sharing its isVisible and lastTime fields.
 * On a visibility change it times how long the activity stayed visible and uploads that duration
 * with the movie and episode ids. On a page change it selects the matching episode in the view
 * model, unless canPlay is set.
 */
package com.nornelix.daqiandy.ui.shortplay;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.dataplatform.DataPlatformManager;
import app.logging2.AppHelper;
import com.nornelix.daqiandy.widgets.player.PlayerHost;

public final class ShortPlayPlayerListener implements PlayerHost {
    public final ShortVideoPlayActivity activity;

    public ShortPlayPlayerListener(ShortVideoPlayActivity shortVideoPlayActivity) {
        this.activity = shortVideoPlayActivity;
    }

    public final void handleResumeOrPause(boolean resume, boolean value) {
        ShortVideoPlayActivity activity = this.activity;
        // Only a real change of isVisible counts, so repeated resume or pause calls neither
        // restart the clock nor upload a second record.
        if (resume) {
            if (activity.isVisible != resume) {
                activity.lastTime = System.currentTimeMillis();
                activity.isVisible = resume;
            }
        } else if (activity.isVisible != resume) {
            activity.isVisible = resume;
            // Elapsed time in whole seconds, truncated: going from lastTime 10,000 ms to 12,900 ms
            // gives 2.
            long currentTimeMillis = (System.currentTimeMillis() - activity.lastTime) / 1000;
            MovieResult.MovieBean movieuseData = activity.getViewModel().getMovie();
            Long movieId = movieuseData != null ? movieuseData.getId() : null;
            MovieResult.EpisodeBean episodeuseData = activity.getViewModel().getCurrentEpisode();
            Long episodeId = episodeuseData != null ? episodeuseData.getId() : null;
            DataPlatformManager manager = DataPlatformManager.Companion.getInstance();
            long startTime = activity.lastTime;
            MovieResult.MovieBean movieuseData2 = activity.getViewModel().getMovie();
            String title = movieuseData2 != null ? movieuseData2.getTitle() : null;
            manager.uploadTimingRecord(startTime, movieId, episodeId, 4, 1, currentTimeMillis, title,
                    false, null, null, null, null, null, null);
        }
        AppHelper.logInfoTagged("onResumeOrPause===showViewFirst==" + activity.getViewModel().showViewFirst
                + "===resume==" + resume);
        // Skipped while showViewFirst is set or value is true. Otherwise the play state is
        // refreshed and the pause state is set to the opposite of resume.
        if (!activity.getViewModel().showViewFirst && !value) {
            activity.getViewModel().refreshPlayState();
            activity.updatePauseState(!resume);
        }
    }

    public final void handlePositionChanged(int position) {
        ShortVideoPlayActivity activity = this.activity;
        StringBuilder sb2 = new StringBuilder("short===setOnPlayListener===updateUrl===initStartRequest=");
        sb2.append(activity.getViewModel().canPlay);
        sb2.append("===mCurrentPosition==");
        sb2.append(position);
        AppHelper.logInfoTagged(sb2.toString());
        // While canPlay is set, a position change selects nothing, and the view model keeps its
        // current episode.
        if (activity.getViewModel().canPlay) {
            return;
        }
        activity.getViewModel().selectEpisode(position, false);
    }
}
