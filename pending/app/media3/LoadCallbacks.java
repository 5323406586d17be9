/*
 * Receives load completion, cancellation and error callbacks and routes each one by kind. Kind 0
 * treats the owner as a BluetoothOwner and the loadable as a ChunkLoadTask. Any other kind treats
 * the owner as a MultiTargetAdapter whose target is a BluetoothOwner. If the owner has the wrong
 * type for its kind, the first callback that casts it throws ClassCastException. Every error path
 * reports the exception to the BluetoothOwner and returns DONT_RETRY, so no failed load is retried
 * from here.
 */
package app.media3;

import android.net.Uri;

import com.google.android.gms.common.api.internal.OnlineLoggerBuilder;
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter;

import app.clock.ClockState;
import app.loadevent.DetailPlayerRunnable;
import app.media3.load.ChunkLoadTask;
import app.media3.load.LoadErrorAction;
import app.media3.load.LoaderCallback;
import app.media3.load.MediaListener;
import app.retry.RetryFallback;

import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class LoadCallbacks implements LoaderCallback {
    public final int kind;
    public final Object owner;
    public LoadCallbacks(Object holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    private final void discardLoad(MediaListener loadable, long elapsedRealtime, long totalLength, boolean smoothProgress) {
    }

    @Override
    public final void onLoadCompleted(MediaListener loadable, long elapsedRealtime, long totalLength) {
        switch (kind) {
            case 0:
                ChunkLoadTask loadable2 = (ChunkLoadTask) loadable;
                final BluetoothOwner holder = (BluetoothOwner) owner;
                Object idSource = DetailPlayerRunnable.ID_SOURCE;
                long loadTaskId = loadable2.loadTaskId;
                Uri uri = loadable2.dataSpec.uri;
                long bytesLoaded = loadable2.dataSpec.bytesLoaded;
                // The load info carries the chunk's URI, the total length reported by the loader,
                // and the byte count held by the chunk's data spec.
                DetailPlayerRunnable loadInfo = new DetailPlayerRunnable(uri,  totalLength, bytesLoaded);

                // getClass() is called only for its side effect: a null mediaSource throws
                // NullPointerException here, before any event is dispatched.
                holder.mediaSource.getClass();
                holder.eventDispatcher.n(loadInfo,
                        loadable2.type,
                        -1,
                        null,
                        0,
                        null,
                        -9223372036854775807L,
                        -9223372036854775807L);

                // result is unboxed as a Long, so a null result throws NullPointerException.
                // Example: a result of 5,000 and an elapsedRealtime of 4,200 give a liveOffset of
                // 800, which is stored before finish(true) runs.
                holder.liveOffset = (Long) loadable2.result - elapsedRealtime;
                holder.finish(true);
                break;

            default:
                MultiTargetAdapter auditHandler = (MultiTargetAdapter) owner;
                boolean synced;
                // The flag is read under ClockState.LOCK, so this thread sees the value last
                // written under that lock. The decision below then uses only the local copy,
                // outside the lock.
                synchronized (ClockState.LOCK) {
                    synced = ClockState.synced;
                }

                 // When the clock is not synced, the target receives an IOException wrapping a
                 // ConcurrentModificationException instead of a playback time refresh.
                 if (!synced) {
                    IOException ex = new IOException(new ConcurrentModificationException());
                    ((BluetoothOwner)auditHandler.target).reportError(ex);
                } else {
                    auditHandler.refreshPlaybackTime();
                }
                break;
        }
    }

    @Override
    public final void onLoadCanceled(MediaListener loadable, long elapsedRealtime, long totalLength, boolean canceled) {
        switch (this.kind) {
            case 0:
                ChunkLoadTask loadable2 = (ChunkLoadTask) loadable;
                BluetoothOwner holder = (BluetoothOwner) this.owner;

                // Kind 0 hands a cancellation to onLoadSuccess with the total length; the canceled
                // flag and elapsed time are not consulted, and other kinds ignore cancellations.
                holder.onLoadSuccess(loadable2, totalLength);
                break;

            default:
        }
    }

    @Override
    public final RetryFallback onLoadError(MediaListener loadable, long elapsedRealtime, long infoQueueSize, IOException exception, int totalBytes) {
        int i = this.kind;
        switch (i) {
            case 0:
                ChunkLoadTask loadable2 = (ChunkLoadTask) loadable;
                final BluetoothOwner holder = (BluetoothOwner) owner;
                OnlineLoggerBuilder eventDispatcher = holder.eventDispatcher;
                Object idSource = DetailPlayerRunnable.ID_SOURCE;
                long loadTaskId = loadable2.loadTaskId;
                Uri uri = loadable2.dataSpec.uri;
                long bytesLoaded = loadable2.dataSpec.bytesLoaded;
                DetailPlayerRunnable loadInfo = new DetailPlayerRunnable(uri,  infoQueueSize, bytesLoaded);
                // The error event is sent before the mediaSource check and reportError, so it goes
                // out even when mediaSource is null.
                eventDispatcher.p(loadInfo, loadable2.type, exception, true);

                holder.mediaSource.getClass();
                holder.reportError(exception);

                // Kind 0 returns here; other kinds break out and reach the same DONT_RETRY below.
                return LoadErrorAction.DONT_RETRY;

            default:
                MultiTargetAdapter auditHandler = (MultiTargetAdapter) owner;
                BluetoothOwner holderref = (BluetoothOwner) auditHandler.target;
                holderref.reportError(exception);
                break;
        }

        return LoadErrorAction.DONT_RETRY;
    }
}
