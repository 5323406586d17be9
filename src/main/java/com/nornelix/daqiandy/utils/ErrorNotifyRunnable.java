/*
 * Passes a WifiDirectHelper socket error to a listener when run; ServerSocketRunnable posts it to
 * the helper's main handler. Action 0 calls serverListener.onFailure with the raw message, which
 * may be null. Any other action calls listener.onConnectFailed with the message after "connect
 * failure ". If the chosen listener is null, the error is dropped.
 */
package com.nornelix.daqiandy.utils;

public final class ErrorNotifyRunnable implements Runnable {
    public final int action;
    public final WifiDirectHelper owner;
    public final Exception exception;

    public ErrorNotifyRunnable(WifiDirectHelper owner, Exception e, int action) {
        this.action = action;
        this.owner = owner;
        this.exception = e;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SocketEventListener serverListener = this.owner.serverListener;
                if (serverListener != null) {
                    serverListener.onFailure(this.exception.getMessage());
                }
                break;
            }
            default: {
                WifiP2pListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onConnectFailed("connect failure " + this.exception.getMessage());
                }
            }
        }
    }
}
