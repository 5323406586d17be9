// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Plays media on the TV of a cast session: it keeps the item and time it was last
// given, and tells its callbacks the status changed once an item loads.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private long streamPosition;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        streamPosition = request.getCurrentTime();
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
        return done();
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        return done();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getApproximateStreamPosition() {
        return streamPosition;
    }

    private static PendingResult<MediaChannelResult> done() {
        return PendingResults.immediatePendingResult((MediaChannelResult) () -> Status.RESULT_SUCCESS);
    }
}
