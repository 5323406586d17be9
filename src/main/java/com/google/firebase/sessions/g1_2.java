package com.google.firebase.sessions;

/** The shared session repository: when {@link #i} is set, {@link #b()} starts a new session. */
public abstract class g1_2 {
    public boolean i;

    public abstract void b();
}
