package com.google.android.gms.common.api.internal;

import android.os.Handler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import java.util.Map;

/** The connection of one API client: its client and the manager whose handler and connection map it lives in. */
public abstract class ApiClientConnection {
    public Api.Client client;
    public Manager manager;

    /** Connects the client when it is not connected yet. */
    public abstract void connect();

    /** Reports that the connection failed with the result, and why. */
    public abstract void onConnectionFailed(ConnectionResult result, Exception cause);

    /** The API manager: its handler, and the connections by API key. */
    public static class Manager {
        public final Handler handler;
        public final Map<Object, ApiClientConnection> connections;

        public Manager(Handler handler, Map<Object, ApiClientConnection> connections) {
            this.handler = handler;
            this.connections = connections;
        }
    }
}
