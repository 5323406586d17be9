/*
 * Thread whose run catches and discards any Throwable thrown by its Runnable, so the thread ends
 * quietly.
 */
package threadpool;

public final class SafeThread extends Thread {
    public SafeThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable th) {
            // 吞掉任务中未捕获的异常
        }
    }
}
