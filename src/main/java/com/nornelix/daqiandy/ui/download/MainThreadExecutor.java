/*
 * An Executor whose mode, fixed at construction, decides where each task runs. Modes 0 to 2 post
 * it to the main looper through a new Handler on every call, so execute returns before the task
 * runs.
 */
package com.nornelix.daqiandy.ui.download;

import android.os.Handler;
import android.os.Looper;

import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final int mode;

    public MainThreadExecutor(int mode) {

        this.mode = mode;
    }

    private void postMain(Runnable r) {
    }

    // Modes 0-2 post to the main thread, mode 3 runs inline, any other mode drops the task.
    @Override
    public void execute(Runnable r) {
        switch (mode){
            case 0:
                new Handler(Looper.getMainLooper()).post(r);
                break;

            case 1:
                new Handler(Looper.getMainLooper()).post(r);
                break;

            case 2:
                int i = DownloadCacheActivity.clinitMarker;
                new Handler(Looper.getMainLooper()).post(r);
                break;

            case 3:
                // The task runs synchronously on the caller's thread, so an exception it throws
                // reaches the caller of execute.
                r.run();
                break;

            default:
                break;
        }
    }
}
