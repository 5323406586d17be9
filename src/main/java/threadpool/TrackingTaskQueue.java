/*
 * Unbounded task queue linked to its TrackingThreadPool through setPool.
 */
package threadpool;

import java.util.concurrent.LinkedBlockingQueue;

public final class TrackingTaskQueue extends LinkedBlockingQueue {
    public TrackingTaskQueue() {
        super();
        this.mCapacity = Integer.MAX_VALUE;
    }

    private int mCapacity;
    private volatile TrackingThreadPool mPool;

    public static void setPool(TrackingTaskQueue q, TrackingThreadPool pool) {
        q.mPool = pool;
    }

    public final boolean offerTask(Runnable r) {
        // Accepts the task while the queue holds fewer than mCapacity items, when no pool is
        // linked, or when the pool is at its maximum size; otherwise it returns false.
        return mCapacity > size() || mPool == null || mPool.getPoolSize() >= mPool.getMaximumPoolSize() ? super.offer(r) : false;
    }

    @Override
    public boolean offer(Object obj) {
        return offerTask((Runnable) obj);
    }
}
