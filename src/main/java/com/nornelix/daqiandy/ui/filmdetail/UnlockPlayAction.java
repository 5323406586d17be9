/*
 * Function0 that plays an unlocked episode. If no ad is showing, it marks the activity unlocked
 * and restarts playback at the given episode from position 0. While an ad is showing, it instead
 * hands the start position and episode to an UnlockPromptCallback sent to the view model.
 */
package com.nornelix.daqiandy.ui.filmdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.logging2.AppHelper;

public final class UnlockPlayAction implements Function0 {
    public final VideoContentActivity activity;
    public final Integer episodeIndex;
    public final long startPosition;

    public UnlockPlayAction(VideoContentActivity videoContentActivity, Integer episodeIndex, long startPosition) {
        this.activity = videoContentActivity;
        this.episodeIndex = episodeIndex;
        this.startPosition = startPosition;
    }

    @Override
    public final Object invoke() {
        VideoContentActivity activity = this.activity;
        Integer index = episodeIndex;
        long position = startPosition;

        if (!activity.getViewModel().isAdShowing2) {
            AppHelper.logInfoTagged("unlockState===setUnlockStrState===8888");

            // updateUnlockState(true) runs before restartPlayback, so the activity is already
            // marked unlocked when playback restarts.
            activity.updateUnlockState(true);
            activity.getViewModel().restartPlayback(index, 0L, false, true);
        } else {
            VideoContentViewModel viewModel = activity.getViewModel();
            // While an ad is showing, startPosition is only handed to the unlock prompt (mode 1),
            // which is sent to the view model.
            UnlockPromptCallback playbackStartAction = new UnlockPromptCallback(activity, position, index, 1);
            viewModel.sendAction(playbackStartAction);

        }

        return Unit.INSTANCE;
    }
}
