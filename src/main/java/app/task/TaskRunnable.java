/*
 * Runs a deferred job chosen by taskId; id 4, the only job, preloads the first mebibyte of a media
 * URL into the player view's cache and logs the result.
 */
package app.task;

import app.logging2.AppHelper;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import android.net.Uri;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;

/**
 * Runnable whose work is selected by {@link #taskId}; {@link #first} and {@link #second} hold its arguments.
 */
public final class TaskRunnable implements Runnable {

   /** Selects the branch in run(); the outside libraries' ids are in TaskRunnableLibraryInternals. */
   public final int taskId;

   /**
    * For id 4, the media URL string.
    */
   public final Object first;

   /**
    * For id 4, the AliyunListPlayerView whose context sets up the cache.
    */
   public final Object second;

    @Override
    public final void run() {
        int id = taskId;
        // Any id other than 4 returns without doing anything.
        switch (id) {
            case 4: {
                String url = (String) this.first;
                try {
                    AliyunListPlayerView.initCache(((AliyunListPlayerView) this.second).getContext());
                    // Starts at byte 0 with length 1048576 = 1024 × 1024, so only the first 1 MiB
                    // is cached.
                    DataSpec spec = new DataSpec(Uri.parse(url), 0L, 1048576L);
                    CacheDataSource source = AliyunListPlayerView.cacheFactory(((AliyunListPlayerView) this.second).getContext()).createDataSource();
                    // cache() blocks until that range has been read into the cache.
                    new CacheWriter(source, spec, null, null).cache();
                    AppHelper.logDebug("mediaLoader====onCompleted==preloaded 1MB for " + url);
                } catch (Exception e3) {
                    // Any failure, including a failed cast of first or second, is only logged and
                    // not rethrown.
                    AppHelper.logError("Preload failed: " + e3.getMessage());
                }
                return;
            }
        }
    }


   public TaskRunnable(Object first, Object second, int taskId) {
      this.taskId = taskId;
      this.first = first;
      this.second = second;
   }

   /**
    * Takes second before first; the boolean does not change which field gets which value.
    */
   public TaskRunnable(Object second, Object first, boolean swapped, int taskId) {
      this.taskId = taskId;
      this.second = second;
      this.first = first;
   }
}
