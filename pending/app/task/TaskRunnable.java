package app.task;

import app.logging2.AppHelper;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import android.content.Context;
import android.net.Uri;
import cn.jzvd.JZMediaInterface;
import com.nornelix.daqiandy.bean.VideoBean;
import com.nornelix.daqiandy.ui.main.MainActivity;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.nornelix.daqiandy.widgets.player.DetailPlayer;
import com.nornelix.daqiandy.widgets.player.PlayerListener;
import com.hugewaves.vidiwave.R;

/**
 * Runnable whose work is selected by {@link #taskId}; {@link #first} and {@link #second} hold its arguments.
 */
public final class TaskRunnable implements Runnable {

   /** Selects the branch in run(); the outside libraries' ids are in TaskRunnableLibraryInternals. */
   public final int taskId;

   public final Object first;

   public final Object second;

    @Override
    public final void run() {
        int id = taskId;
        MainActivity activity = null;
        switch (id) {
            case 4: {
                String url = (String) this.first;
                try {
                    AliyunListPlayerView.initCache(((AliyunListPlayerView) this.second).getContext());
                    // Caches only the first 1048576 bytes (1 MiB) of the URL. Any exception is
                    // logged and swallowed, so a preload never fails its caller.
                    DataSpec spec = new DataSpec(Uri.parse(url), 0L, 1048576L);
                    CacheDataSource source = AliyunListPlayerView.cacheFactory(((AliyunListPlayerView) this.second).getContext()).createDataSource();
                    new CacheWriter(source, spec, null, null).cache();
                    AppHelper.logDebug("mediaLoader====onCompleted==preloaded 1MB for " + url);
                } catch (Exception e3) {
                    AppHelper.logError("Preload failed: " + e3.getMessage());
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


   /**
    * Runs the branch of run() chosen by taskId. The meaning of first and second depends on that
    * id, so callers must pass objects whose types match the casts in that branch.
    */
   public TaskRunnable(Object first, Object second, int taskId) {
      this.taskId = taskId;
      this.first = first;
      this.second = second;
   }

   /**
    * Same as the three-argument constructor, with the arguments in the other order. The boolean is
    * not stored.
    */
   public TaskRunnable(Object second, Object first, boolean swapped, int taskId) {
      this.taskId = taskId;
      this.second = second;
      this.first = first;
   }
}
