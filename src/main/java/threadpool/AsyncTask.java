package threadpool;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskExecutor;

/**
 * <p> 运行在新线程中的执行单元 </p>
 *
 * <p> 使用规则: </p>
 * <p> 1- 使用 {@link TaskManager#execute(AsyncTask)} 来执行</p>
 *
 * <p> 实现细节: </p>
 * <p> 1- 任务运行状态转换通过 {@link #state} 字段表示 </p>
 * <p> 2- 使用注册反注册方式管理任务(具体参考 {@link TaskManager#runningTasks}) </p>
 */
public abstract class AsyncTask implements Runnable {

    public volatile Thread thread;

    public final AtomicInteger state = new AtomicInteger(0);

    /* 0: prepare, 1: running, 2: error, 3: complete, 4: prepare_cancel, 5: running_cancel */

    @Override
    public final void run() {
        // Only a task still in state 0 runs. A repeated or already cancelled task does nothing.
        if (this.state.compareAndSet(0, 1)) {
            this.thread = Thread.currentThread();
            try {
                Object result = compute();
                // If cancel set state 4 meanwhile, this CAS fails and the result is dropped
                // without calling onResult.
                if (this.state.compareAndSet(1, 3)) {
                    // 确保结果执行器已创建
                    getResultExecutor();
                    // onResult and unregister run on the main thread, so the task stays in
                    // runningTasks until its result has been delivered.
                    TaskManager.runOnMain(() -> {
                        onResult(result);
                        unregister();
                    });
                    return;
                }
            } catch (InterruptedException i) {
                // An interruption counts as a cancellation only when cancel has already set state
                // 4; otherwise it ends the task as an error.
                if (!this.state.compareAndSet(4, 5) && this.state.compareAndSet(1, 2)) {
                    getResultExecutor();
                    TaskManager.runOnMain(() -> unregister());
                }
            } catch (Throwable t) {
                if (this.state.compareAndSet(1, 2)) {
                    getResultExecutor();
                    TaskManager.runOnMain(() -> unregister());
                }
            }
        }
    }

    public abstract Object compute() throws InterruptedException;

    public abstract void onResult(final Object result);

    /**
     * It is created lazily on first use and stored in TaskManager.serialExecutor.
     */
    public static synchronized TaskExecutor getResultExecutor() {
        if (TaskManager.serialExecutor == null) {
            TaskManager.serialExecutor = new TaskExecutor(1);
        }
        return TaskManager.serialExecutor;
    }

    public final void unregister() {
        TaskManager.runningTasks.remove(this);
    }
}
