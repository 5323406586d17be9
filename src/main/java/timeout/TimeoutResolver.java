package timeout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Completes with the source's result, or fails with a TimeoutException once timeoutMillis have passed. */
public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver<Object> {
    private final long timeoutMillis;
    private final ListenableFuture<?> source;
    private final ScheduledExecutorService scheduler;

    public TimeoutResolver(long timeoutMillis, ListenableFuture<?> source, ScheduledExecutorService scheduler) {
        this.timeoutMillis = timeoutMillis;
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        ScheduledFuture<?> timeout = scheduler.schedule(() -> {
            if (!source.isDone()) {
                completer.setException(new TimeoutException("Cannot complete surfaceList within " + timeoutMillis));
                source.cancel(true);
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        Futures.addCallback(source, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                timeout.cancel(true);
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable t) {
                timeout.cancel(true);
                completer.setException(t);
            }
        }, MoreExecutors.directExecutor());
        return "TimeoutFuture[" + source + "]";
    }
}
