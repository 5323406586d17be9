// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. A session with a cast device; none is ever opened here, as no device is found.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession extends Session {
    public abstract RemoteMediaClient getRemoteMediaClient();
}
