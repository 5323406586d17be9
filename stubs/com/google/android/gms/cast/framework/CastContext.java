// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. No cast device is ever found here: the state stays NO_DEVICES_AVAILABLE.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static final CastContext INSTANCE = new CastContext();

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> listeners = new ArrayList<>();

    private CastContext() {
    }

    public static CastContext getSharedInstance() {
        return INSTANCE;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }
}
