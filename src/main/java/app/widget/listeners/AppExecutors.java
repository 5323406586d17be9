/*
 * Holds a main-thread Handler and a shared ThreadPoolExecutor sized from the CPU count.
 */
package app.widget.listeners;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.AdSlot;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor executor;

    static {
        int CORES = Runtime.getRuntime().availableProcessors();
        //核心线程数在2-4之间
        int N_THREADS = Math.max(2, Math.min(CORES - 1, 4));
        // Threads beyond the core count start only after these 128 queue slots fill. Tasks that
        // arrive once the maximum thread count is also reached go to the AdSlot rejection handler.
        LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);//线程队列数目
        AdSlot DISCARD = new AdSlot(1);
        executor = new ThreadPoolExecutor(N_THREADS, CORES * 2 + 1, 30, TimeUnit.SECONDS, poolWorkQueue, DISCARD);
        executor.allowCoreThreadTimeOut(true);//允许核心线程数目销毁
    }
}
