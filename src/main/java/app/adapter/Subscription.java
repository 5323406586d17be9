package app.adapter;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands on the result of a pending future on an executor: kind 3 completes with the list of the
 * surfaces it got (their futures' values), or fails as the future fails. Cancelling it cancels the
 * pending future.
 */
public final class Subscription implements CallbackToFutureAdapter.Resolver<Object> {
    private final ListenableFuture<?> pending;
    private final Executor executor;
    private final List<?> sources;
    private final int kind;

    public Subscription(ListenableFuture<?> pending, Executor executor, List<?> sources, int kind) {
        this.pending = pending;
        this.executor = executor;
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.addCancellationListener(this::cancel, MoreExecutors.directExecutor());
        Futures.addCallback(pending, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result instanceof List ? new ArrayList<>((List<?>) result) : result);
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        }, executor);
        return "surfaceList[" + sources.size() + "]";
    }

    public void cancel() {
        pending.cancel(true);
    }
}
