package com.nornelix.daqiandy.ui.rewardcenter;

import android.content.Intent;
import com.nornelix.daqiandy.ui.filmlibrary.FilmLibraryActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.analytics.DataEvent;

import kotlin.Unit;

/**
 * The action 0 branch of {@link RewardCenterActionHandler#invoke} (a finished watch task closing
 * the page, or the film library opening), which no app code constructs and which reads a member
 * that stands nowhere in the tree (RewardCenterViewModel.taskEnabled). It stays out of the build,
 * unchanged, until the page builds the handler with action 0.
 */
final class RewardCenterActionHandlerUnstarted {
    final RewardCenterActivity activity;
    final int actionType;

    RewardCenterActionHandlerUnstarted(RewardCenterActivity rewardCenterActivity, int actionType) {
        this.actionType = actionType;
        this.activity = rewardCenterActivity;
    }

    public final Unit invoke(Object obj) {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        RewardCenterActivity rewardCenterActivity = this.activity;
        switch (actionType) {
            case 0:
                Integer num = (Integer) obj;
                int openCode = RewardCenterActivity.initialCode;
                // With tasks enabled, this posts reward_center_task and closes the screen.
                // Otherwise it opens the film library and leaves this screen open.
                if (rewardCenterActivity.getViewModel().taskEnabled) {
                    LiveEventBus.get("reward_center_task", DataEvent.class).post(new DataEvent());
                    rewardCenterActivity.finish();
                } else {
                    Intent intent = new Intent(rewardCenterActivity, (Class<?>) FilmLibraryActivity.class);
                    rewardCenterActivity.startActivity(intent);
                }
                return unit;
        }
        return unit;
    }
}
