/*
 * Makes named pool threads. The constructor takes a pool number from a static counter shared by
 * all factories, and each new thread gets that prefix plus this factory's own counter, inherited
 * from AtomicLong and starting at 0. Every thread is a non-daemon SafeThread at priority 5 with a
 * PrintingExceptionHandler.
 */
package threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import text.HashUtils;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -9209200509960368598L;

    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final boolean isDaemon;
    private final String namePrefix;
    private final int priority;

    public NamedThreadFactory(String name) {
        this.namePrefix = HashUtils.builderOf(name, "-pool-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
        this.priority = 5;
        this.isDaemon = false;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new SafeThread(runnable, this.namePrefix + getAndIncrement());
        thread.setDaemon(this.isDaemon);
        thread.setUncaughtExceptionHandler(new PrintingExceptionHandler());
        thread.setPriority(this.priority);
        return thread;
    }
}
