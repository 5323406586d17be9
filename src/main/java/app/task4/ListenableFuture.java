/*
 * Extends Future with a way to register a Runnable along with the Executor to run it.
 */
package app.task4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future
{
    void addListener(final Runnable listener, final Executor executor);
}
