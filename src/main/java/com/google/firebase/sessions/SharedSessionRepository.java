package com.google.firebase.sessions;

/** The shared session repository: when {@link #i} is set, {@link #b()} starts a new session. */
public abstract class SharedSessionRepository {
    public boolean i;

    public abstract void b();
}
