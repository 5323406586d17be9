/*
 * Runs AsyncTask instances on a lazily created, cached IO pool and delivers results and cleanup on
 * the Android main thread. execute registers a task in runningTasks before handing it to the pool.
 * The task later removes itself through a main-thread callback on completion, error or
 * cancellation. cancel moves a pending or running task to the cancel state, interrupts its thread
 * and posts a TaskFinisher.
 */
package threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.TaskExecutor;

public abstract class TaskManager {

    public static final Handler mainHandler;

    public static final int cpuCount;

    /**
     * Maps a key to a per-group map of executors; access is guarded by synchronizing on this map.
     */
    public static final HashMap executorCache;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        executorCache = new HashMap();
        cpuCount = Runtime.getRuntime().availableProcessors();
        runningTasks = new ConcurrentHashMap();
        new Timer().cancel();
    }

    public static TaskExecutor serialExecutor;

    /**
     * Holds each submitted task that has not yet unregistered, mapped to the executor it was given
     * to; a key here blocks resubmission.
     */
    public static final ConcurrentHashMap<AsyncTask, Executor> runningTasks;

    public static void cancel(final AsyncTask task) {
        if (task == null) {
            return;
        }
        synchronized (task.state) {
            // Only a task in state 0 or 1 can be cancelled. The error, complete and cancelled
            // states are left alone, also when run leaves state 1 in the meantime.
            if (!task.state.compareAndSet(0, 4) && !task.state.compareAndSet(1, 4)) {
                return;
            }
        }
        // thread stays null until run has started, so a task cancelled while still pending is not
        // interrupted.
        if (task.thread != null) {
            task.thread.interrupt();
        }
        AsyncTask.getResultExecutor();
        runOnMain(new TaskFinisher(task));
    }

    public static void execute(final AsyncTask task) {
        final Executor executor = TaskManager.getBackgroundPool();

        // The check and the put share one lock, so two concurrent execute calls for the same task
        // submit it only once.
        synchronized (runningTasks) {
            if (runningTasks.get(task) != null) {
                return;
            }
            runningTasks.put(task, executor);
        }
        executor.execute(task);
    }

    public static ExecutorService getBackgroundPool() {
        Integer key = -4;
        Map buck;
        Integer groupId = 5;
        ExecutorService ee;

        synchronized (executorCache) {
            buck = (Map) executorCache.get(key);
            if (buck == null) {
                buck = new ConcurrentHashMap<Integer, ExecutorService>();
                ee = TrackingThreadPool.createIoPool();
                buck.put(groupId, ee);
                executorCache.put(key, buck);
            } else {
                if ((ee = (ExecutorService) buck.get(groupId)) == null) {
                    ee = TrackingThreadPool.createIoPool();
                    buck.put(groupId, ee);
                }
            }
            return ee;
        }
    }



    public static void runOnMain(final Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
