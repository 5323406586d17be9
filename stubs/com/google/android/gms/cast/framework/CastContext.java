// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. No cast device is found here: the state stays NO_DEVICES_AVAILABLE unless the
// network's part (a TV that answers) is played through setCastState, which the listeners hear.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static final CastContext INSTANCE = new CastContext();

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> listeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    public static CastContext getSharedInstance() {
        return INSTANCE;
    }

    public int getCastState() {
        return castState;
    }

    /** The cast state as the TVs on the network make it; the listeners hear the change. */
    public void setCastState(int castState) {
        this.castState = castState;
        for (CastStateListener listener : new ArrayList<>(listeners)) {
            listener.onCastStateChanged(castState);
        }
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
