package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/** A client's connection callbacks, which hear the result of a connection attempt through {@link #callbacks}. */
public abstract class ClientConnectionCallbacks {
    public Callbacks callbacks;

    /** Hears a connection result. */
    public interface Callbacks {
        void onConnectionResult(ConnectionResult result);
    }
}
