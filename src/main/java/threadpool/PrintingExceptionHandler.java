/*
 * Handles uncaught throwables by printing their string form to standard output.
 */
package threadpool;

public final class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public PrintingExceptionHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        System.out.println(th);
    }
}
