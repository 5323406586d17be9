/*
 * Runnable posted to the main thread that drops an AsyncTask from the running-task registry; both
 * modes end in unregister.
 */
package threadpool;

import java.util.Objects;

public final class TaskFinisher implements Runnable {
    // 0: 任务出错后, 1: 任务取消后
    public final int mode;
    public final AsyncTask task;

    public TaskFinisher(AsyncTask task, Throwable error) {
        mode = 0;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                task.unregister();
                return;
            default:
                Objects.toString(Thread.currentThread());
                task.unregister();
                return;
        }
    }

    /**
     * The one-argument form sets mode 1 and is the form that TaskManager.cancel posts.
     */
    public TaskFinisher(AsyncTask task) {
        mode = 1;
        this.task = task;
    }
}
