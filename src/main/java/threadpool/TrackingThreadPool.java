/*
 * ThreadPoolExecutor that counts submitted tasks in activeCount: execute increments it and
 * afterExecute decrements it once a task finishes. Its queue is linked back to the pool at
 * construction, and a task the executor rejects is offered to that queue directly. close shuts the
 * pool down and waits for termination, unless the pool is ForkJoinPool's common pool.
 */
package threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrackingThreadPool extends ThreadPoolExecutor implements AutoCloseable {

    public final AtomicInteger activeCount;
    public final TrackingTaskQueue queue;

    public static TrackingThreadPool createIoPool() {
        // Core and maximum sizes are both twice the CPU count plus one; for example, 4 CPUs give 9
        // threads.
        int cpuCount = TaskManager.cpuCount * 2 + 1;
        return new TrackingThreadPool(
                cpuCount,
                cpuCount,
                30L, TimeUnit.SECONDS, new TrackingTaskQueue(), new NamedThreadFactory("io"));
    }

    public TrackingThreadPool(int i, int i2, long j, TimeUnit timeUnit, TrackingTaskQueue queue, NamedThreadFactory namedThreadFactory) {
        super(i, i2, j, timeUnit, queue, namedThreadFactory);
        this.activeCount = new AtomicInteger();
        // The link is made after the super constructor has stored the queue, so offerTask can read
        // this pool's sizes.
        TrackingTaskQueue.setPool(queue, this);
        this.queue = queue;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!isShutdown()) {
            this.activeCount.incrementAndGet();
            try {
                super.execute(runnable);
            } catch (RejectedExecutionException ignored) {
                //当线程池拒绝接受任务时，就使用等待队列
                this.queue.offerTask(runnable);
            } catch (Throwable t) {
                // Other failures undo the increment before rethrowing, since afterExecute does not
                // run for that task.
                this.activeCount.decrementAndGet();
                throw t;
            }
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void afterExecute(Runnable runnable, Throwable th) {
        this.activeCount.decrementAndGet();
        super.afterExecute(runnable, th);
    }

    @Override
    public void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool() && !isTerminated()) {
            boolean isTerminated;
            shutdown();
            boolean interruptedDuringShutdown = false;
            while (!(isTerminated = isTerminated())) {
                try {
                    isTerminated = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    // The first interrupt escalates to shutdownNow; later interrupts only keep the
                    // loop waiting for termination.
                    if (!interruptedDuringShutdown) {
                        shutdownNow();
                        interruptedDuringShutdown = true;
                    }
                }

                if (isTerminated) {
                    break;
                }
            }
            // Restores the interrupt flag that the caught InterruptedException cleared.
            if (interruptedDuringShutdown) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
