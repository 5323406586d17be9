/*
 * Runs the server side of a WifiDirectHelper socket link and reports its progress. Any action
 * other than 0 and 1 is the blocking step. It opens a ServerSocket on port 8988, posts action 0 to
 * the helper's mainHandler, and waits for one client. It then stores the socket and its streams on
 * the helper and posts action 1. Any failure posts ErrorNotifyRunnable with action 0. Actions 0
 * and 1 forward to serverListener.onListening and onConnected when a listener is set.
 */
package com.nornelix.daqiandy.utils;

import android.os.Handler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class ServerSocketRunnable implements Runnable {
    public final int action;
    public final WifiDirectHelper owner;

    public ServerSocketRunnable(WifiDirectHelper owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                SocketEventListener serverListener = this.owner.serverListener;
                if (serverListener != null) {
                    serverListener.onListening();
                }
                break;
            }
            case 1: {
                SocketEventListener serverListener = this.owner.serverListener;
                if (serverListener != null) {
                    serverListener.onConnected();
                }
                break;
            }
            default: {
                WifiDirectHelper owner = this.owner;
                Handler mainHandler = owner.mainHandler;
                try {
                    // Binding throws if port 8988 is already in use, and that exception reaches
                    // the catch below.
                    owner.serverSocket = new ServerSocket(8988);
                    logging.LogUtil.d("WifiDirectUtils connect serverSocket listening port:8988");
                    // Posted before accept so listeners learn of the listening state while this
                    // thread blocks.
                    mainHandler.post(new ServerSocketRunnable(owner, 0));
                    ServerSocket serverSocket = owner.serverSocket;
                    if (serverSocket != null) {
                        // Blocks until one client connects; each run accepts only one connection.
                        Socket socket = serverSocket.accept();
                        if (socket != null) {
                            InetAddress remoteAddress = socket.getInetAddress();
                            String remote = remoteAddress != null ? remoteAddress.getHostAddress() : null;
                            InetAddress localAddress = socket.getLocalAddress();
                            logging.LogUtil.d("WifiDirectUtils connect serverSocket accepted remote:" + remote + " local:"
                                    + (localAddress != null ? localAddress.getHostAddress() : null));
                            owner.socket = socket;
                            owner.inputStream = socket.getInputStream();
                            owner.outputStream = socket.getOutputStream();
                            mainHandler.post(new ServerSocketRunnable(owner, 1));
                            return;
                        }
                    }
                    // Reached when owner.serverSocket is null here, which turns that case into the
                    // same failure report.
                    throw new IOException("Socket accept failed");
                } catch (Exception e) {
                    logging.LogUtil.d("WifiDirectUtils connect startServer failed:" + e.getClass().getSimpleName() + ":"
                            + e.getMessage());
                    mainHandler.post(new ErrorNotifyRunnable(owner, e, 0));
                }
            }
        }
    }
}
