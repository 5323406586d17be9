// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. A session with a TV, whose media client plays what it is given.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
