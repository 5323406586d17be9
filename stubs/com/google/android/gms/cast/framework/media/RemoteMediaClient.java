// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Plays media on the device of a cast session; no session is ever opened here.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public abstract class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }
    }

    public abstract void registerCallback(Callback callback);

    public abstract void unregisterCallback(Callback callback);

    public abstract PendingResult<MediaChannelResult> load(MediaLoadRequestData request);

    public abstract PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds);
}
