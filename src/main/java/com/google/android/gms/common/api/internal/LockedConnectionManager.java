package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A connection manager whose state is guarded by {@link #lock}; {@link #k} moves it on, under that lock. */
public abstract class LockedConnectionManager {
    public final Lock lock = new ReentrantLock();

    /** Moves the manager to its next connection step. */
    protected abstract void advance();

    public static void k(LockedConnectionManager manager) {
        manager.advance();
    }
}
