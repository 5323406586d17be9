// Stands in for Google Cast (com.google.android.gms:play-services-cast-framework), not served: a
// device service. Keeps the listeners of sessions and the current session. No TV is found here:
// a session opens only when one is handed to startSession (the route chooser's part, once a user
// picks a TV), and endCurrentSession closes it; the listeners hear both.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();
    private CastSession current;

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Opens [session] with a TV as the current one; the listeners hear it started. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startSession(CastSession session) {
        current = session;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, String.valueOf(System.identityHashCode(session)));
        }
    }

    /** Closes the current session, if any; the listeners hear it ended. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        current = null;
        if (session == null) return;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
