/*
 * Callbacks for a server socket's progress, called from ServerSocketRunnable and
 * ErrorNotifyRunnable.
 */
package com.nornelix.daqiandy.utils;

public interface SocketEventListener {
    void onListening();

    void onConnected();

    void onFailure(String msg);
}
