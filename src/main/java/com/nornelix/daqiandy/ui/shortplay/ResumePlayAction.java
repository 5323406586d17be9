/*
 * Handles a resume-play tap for a list position. It clears the player view's resume-click state
 * and starts OnEpisodeUnlockedCoroutine for that position on the main dispatcher. It then reports
 * a play action with code 1 to DataPlatformManager: full movie details when the activity holds a
 * movie, or only the view model's current movie id when it does not.
 */
package com.nornelix.daqiandy.ui.shortplay;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornelix.daqiandy.bean.MovieResult;
import com.nornelix.daqiandy.dataplatform.DataPlatformManager;
import app.binding.ActivityShortPlayBinding;
import app.logging2.AppHelper;

import java.util.List;

public final class ResumePlayAction implements kotlin.jvm.functions.Function0 {
    public final ShortVideoPlayActivity activity;
    public final int position;

    public ResumePlayAction(ShortVideoPlayActivity shortVideoPlayActivity, int position) {
        this.activity = shortVideoPlayActivity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        AppHelper.logInfoTagged("resumePlay====isResumePlayClick==1111");
        ShortVideoPlayActivity shortVideoPlayActivity = this.activity;
        ((ActivityShortPlayBinding) shortVideoPlayActivity.getBinding()).listPlayerView.setResumePlayClickState(false);
        // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when that
        // scope ends; the report below runs without waiting for it.
        kotlinx.coroutines.CoroutineCalls.launch(LifecycleOwnerKt.getLifecycleScope(shortVideoPlayActivity), kotlinx.coroutines.Dispatchers.getMain(), new OnEpisodeUnlockedCoroutine(shortVideoPlayActivity, this.position, null), 2);
        if (shortVideoPlayActivity.movie == null) {
            DataPlatformManager.Companion.getInstance().reportMovieAction(1, String.valueOf(shortVideoPlayActivity.getViewModel().currentMovieId));
        } else {
            DataPlatformManager manager = DataPlatformManager.Companion.getInstance();
            MovieResult.MovieBean movieBean = shortVideoPlayActivity.movie;
            List<Long> countryIds = movieBean != null ? movieBean.getCountryIds() : null;
            MovieResult.MovieBean movieBean2 = shortVideoPlayActivity.movie;
            Integer movieType = movieBean2 != null ? movieBean2.getMovieType() : null;
            MovieResult.MovieBean movieBean3 = shortVideoPlayActivity.movie;
            List<Long> tagIds = movieBean3 != null ? movieBean3.getTagIds() : null;
            MovieResult.MovieBean movieBean4 = shortVideoPlayActivity.movie;
            // String.valueOf turns a null id into the text "null", so the report is still sent
            // when the id is missing.
            manager.reportMovieData(1, countryIds, movieType, tagIds, String.valueOf(movieBean4 != null ? movieBean4.getId() : null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
