package app.task;

import app.startup2.StartupTracker;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import cn.jzvd.JZMediaInterface;
import com.nornelix.daqiandy.bean.VideoBean;
import com.nornelix.daqiandy.ui.homepage.HomePageFragment;
import com.nornelix.daqiandy.ui.main.MainActivity;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;
import com.nornelix.daqiandy.widgets.player.PlayerListener;
import com.hugewaves.vidiwave.R;

/**
 * The branches of {@link TaskRunnable#run} for ids 5 (the home page's first content draw: startup
 * marks and MainActivity's fully-drawn report) and 6 (the detail player's skip-opening and
 * skip-ending countdown), which no app code constructs and which read members that stand nowhere
 * in the tree (HomePageFragment.isFirstLoad, MainActivity.helper and reportFullyDrawnOnce, the
 * player binding's skip views, the view model's currentVideo). It stays out of the build,
 * unchanged, until a screen hands the runnable such an id.
 */
final class TaskRunnableUnstarted implements Runnable {
    final int taskId;
    final Object first;
    final Object second;

    TaskRunnableUnstarted(Object first, Object second, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int id = taskId;
        MainActivity activity = null;
        switch (id) {
            case 5: {
                HomePageFragment homePageFragment = (HomePageFragment) this.second;
                // isFirstLoad makes this run once per fragment, so the startup marks and the
                // fully-drawn report are not repeated.
                if (homePageFragment.isFirstLoad) {
                    return;
                }
                homePageFragment.isFirstLoad = true;
                StartupTracker.mark("home_content_draw", true);
                StartupTracker.mark("home_content_total", true);
                FragmentActivity hostActivity = homePageFragment.getActivity();
                if (hostActivity instanceof MainActivity) {
                    activity = (MainActivity) hostActivity;
                }
                // The fully-drawn report happens only when the host is a MainActivity.
                if (activity != null) {
                    activity.helper.ready = true;
                    activity.reportFullyDrawnOnce();
                }
                return;
            }
            case 6: {
                Context context = (Context) this.second;
                DetailPlayer detailPlayer = (DetailPlayer) this.first;
                // A one-second countdown that reposts itself while the count is above zero.
                // Starting from 5, it shows 4, 3, 2, 1, 0, and the next tick acts. Type 0 drives
                // skipTextViewSecondary and type 1 drives skipTextView. Other types stop the
                // countdown.
                if (detailPlayer.getEpisodeEndingTimeCount() > 0) {
                    detailPlayer.setEpisodeEndingTimeCount(detailPlayer.getEpisodeEndingTimeCount() - 1);
                    switch (detailPlayer.getTimeStartType()) {
                        case 0:
                            detailPlayer.getBinding().skipTextViewSecondary.setText(context.getString(R.string.skip_s, String.valueOf(detailPlayer.getEpisodeEndingTimeCount())));
                            detailPlayer.getBinding().skipTextViewSecondary.postDelayed(this, 1000L);
                            return;
                        case 1:
                            detailPlayer.getBinding().skipTextView.setText(context.getString(R.string.skip_s, String.valueOf(detailPlayer.getEpisodeEndingTimeCount())));
                            detailPlayer.getBinding().skipTextView.postDelayed(this, 1000L);
                            return;
                        default:
                            return;
                    }
                }
                // The count is reset to 5 before acting, so the next countdown starts fresh.
                detailPlayer.setEpisodeEndingTimeCount(5);
                switch (detailPlayer.getTimeStartType()) {
                    case 0:
                        detailPlayer.getBinding().endingLayout.setVisibility(8);
                        VideoBean currentVideo = detailPlayer.getViewModel().currentVideo;
                        if (currentVideo != null) {
                            Number episodeOpeningTime = currentVideo.getEpisodeOpeningTime();
                            if (episodeOpeningTime != null) {
                                int intValue = episodeOpeningTime.intValue();
                                JZMediaInterface jZMediaInterface = detailPlayer.mediaInterface;
                                if (jZMediaInterface != null) {
                                    // The opening time is in seconds and is widened to long before
                                    // the multiply. For example, 90 seeks to 90000 ms.
                                    jZMediaInterface.seekTo((long) intValue * 1000);
                                }
                            }
                        }
                        // Removes any pending tick of this runnable so that the countdown does not
                        // fire again.
                        detailPlayer.getBinding().skipTextViewSecondary.removeCallbacks(this);
                        return;
                    case 1:
                        detailPlayer.getBinding().skipLayout.setVisibility(8);
                        PlayerListener jzVideoListener = detailPlayer.getJzVideoListener();
                        if (jzVideoListener != null) {
                            jzVideoListener.onReplayClick();
                        }
                        detailPlayer.getBinding().skipTextView.removeCallbacks(this);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
