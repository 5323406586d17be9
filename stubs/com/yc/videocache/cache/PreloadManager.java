// Stands in for the video cache (com.yc.videocache), not served: preloads the start of videos
// that are about to play. The preload tasks run on its own threads and can all be stopped.
package com.yc.videocache.cache;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreloadManager {
    private static PreloadManager instance;

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private PreloadManager() {
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /** Stops every preload that is queued or running. */
    public synchronized void removeAllPreloadTask() {
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
    }
}
