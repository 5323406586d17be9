package app.widget.listeners;

import android.os.Handler;
import android.view.View;

import androidx.media3.exoplayer.f_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener;
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.player.PlayerHost;
import com.hugewaves.vidiwave.R;

/**
 * Type 0 starts the swipe-refresh indicator. Any other type toggles play and pause. The player
 * view is required for every type.
 */
public final class PlayerClickListener implements View.OnClickListener {
    // Selects which click behaviour this instance provides.
    public final int type;

    public final AliyunListPlayerShortView playerView;

    public PlayerClickListener(AliyunListPlayerShortView aliyunListPlayerShortView, int i) {
        this.type = i;
        this.playerView = aliyunListPlayerShortView;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        AliyunListPlayerShortView aliyunListPlayerShortView = this.playerView;
        switch (i) {
            case 0:
                // The refresh layout may be absent, so the indicator is only shown when it exists.
                SwipeRefreshLayout swipeRefreshLayout = aliyunListPlayerShortView.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
                aliyunListPlayerShortView.getClass();
                return;
            default:
                AliyunListPlayerShortView aliyunListPlayerShortView2 = this.playerView;
                // A paused view resumes; a playing one is paused at the end.
                if (aliyunListPlayerShortView2.isPaused) {
                    Runnable fragmentOwnerProducer = aliyunListPlayerShortView2.updateRunnable;
                    Handler handler = aliyunListPlayerShortView2.handler;
                    // With the resume-click flag set and a host attached, resuming becomes a
                    // reload of the current episode through the activity, and the player is not
                    // touched. The host must be a ShortPlayPlayerListener or the cast throws.
                    if (aliyunListPlayerShortView2.isResumePlayClick && aliyunListPlayerShortView2.playerHost != null) {
                        f_2.A(new StringBuilder("resumePlay====isResumePlayClick=="), aliyunListPlayerShortView2.isResumePlayClick);
                        ShortVideoPlayActivity shortVideoPlayActivity = ((ShortPlayPlayerListener) aliyunListPlayerShortView2.playerHost).activity;
                        shortVideoPlayActivity.loadVipEpisode(shortVideoPlayActivity.getViewModel().getSelectPosition());
                        return;
                    } else {
                        // The flag is cleared before any player call, and the UI switches to the
                        // pause icon with the overlay gone (8 is View.GONE).
                        aliyunListPlayerShortView2.isPaused = false;
                        aliyunListPlayerShortView2.playButton.setImageResource(R.drawable.ic_short_play_pause);
                        aliyunListPlayerShortView2.pauseOverlay.setVisibility(8);
                        ExoPlayer player = aliyunListPlayerShortView2.player;
                        // With no player yet, only the UI and the update runnable change.
                        if (player != null) {
                            if (player.getPlayerError() != null) {
                                player.prepare();
                            }
                            player.play();
                        }
                        // Removing before posting keeps at most one copy of the update runnable
                        // queued.
                        handler.removeCallbacks(fragmentOwnerProducer);
                        handler.post(fragmentOwnerProducer);
                        PlayerHost playerHost = aliyunListPlayerShortView2.playerHost;
                        if (playerHost != null) {
                            ((ShortPlayPlayerListener) playerHost).handleResumeOrPause(true, false);
                            return;
                        }
                        return;
                    }
                }
                aliyunListPlayerShortView2.pausePlay();
                return;
        }
    }
}
