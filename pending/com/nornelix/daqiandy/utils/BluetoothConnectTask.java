/*
 * Connects to a Bluetooth device over RFCOMM using two runs of this Runnable. Action 0 blocks in
 * connect, stores the socket and its streams on the BluetoothOwner, and posts an action 1 instance
 * to the owner's handler. If anything fails, it closes and clears those fields and posts a
 * TaskRunnable carrying the exception instead. Action 1 publishes the device on the
 * bluetooth_device_connect event bus channel and schedules a scan task, but only when the owner
 * has a listener.
 */
package com.nornelix.daqiandy.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.nornelix.daqiandy.ui.bluetooth.BluetoothScanActivity;
import com.nornelix.daqiandy.ui.bluetooth.BluetoothScanTask;
import com.nornelix.daqiandy.ui.homepage.TaskRunnable;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.InputStream;
import java.io.OutputStream;

public final class BluetoothConnectTask implements Runnable {
    /**
     * 0 selects the connect step and any other value the success report; which one is set depends
     * only on the constructor used.
     */
    public final int action;
    public final BluetoothDevice device;
    public final BluetoothOwner owner;

    /**
     * The device-first argument order gives action 0. Because socket.connect blocks, this instance
     * has to run off the handler's thread.
     */
    public BluetoothConnectTask(BluetoothDevice device, BluetoothOwner owner) {
        this.action = 0;
        this.device = device;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BluetoothDevice device = this.device;
                BluetoothOwner owner = this.owner;
                BluetoothSocket socket = null;
                try {
                    // Create socket
                    socket = device.createRfcommSocketToServiceRecord(BluetoothOwner.SERVICE_UUID);
                    socket.connect();

                    // Save socket and streams in owner
                    owner.socket = socket;
                    owner.inputStream = socket.getInputStream();
                    owner.outputStream = socket.getOutputStream();

                    // Notify owner Handler (main thread)
                    owner.handler.post(new BluetoothConnectTask(owner, device));

                } catch (Exception e) {
                    // Log connection failure
                    logging.LogUtil.d("BluetoothUtils connectDevice:" + e.getMessage());

                    // Clean up streams and socket
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Exception ignored) {
                    }
                    // The owner's fields are closed separately because the failure can come after
                    // owner.socket was set, so the same socket may be closed twice. The first
                    // close that throws skips the rest of this block.
                    try {
                        InputStream inputStream = owner.inputStream;
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        OutputStream outputStream = owner.outputStream;
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        BluetoothSocket ownerSocket = owner.socket;
                        if (ownerSocket != null) {
                            ownerSocket.close();
                        }
                    } catch (Exception ignored) {
                    }
                    // Cleared even when a close failed, so later readers of the owner see no stale
                    // connection.
                    owner.inputStream = null;
                    owner.outputStream = null;
                    owner.socket = null;

                    // Notify owner Handler of failure
                    owner.handler.post(new TaskRunnable(owner, e, 13));
                }
            }


                break;
            default: {
                ju.b_2 listener = this.owner.listener;
                if (listener != null) {
                    logging.LogUtil.d("onConnect onConnectSuccess");
                    LiveEventBus.get("bluetooth_device_connect", BluetoothDevice.class).post(this.device);
                    BluetoothScanActivity activity = (BluetoothScanActivity) listener.b;
                    ((fk.b_2) activity.getBinding()).a.postDelayed(new BluetoothScanTask(activity, 1), 300L);
                }
            }
        }
    }

    /**
     * The owner-first argument order gives action 1.
     */
    public BluetoothConnectTask(BluetoothOwner owner, BluetoothDevice device) {
        this.action = 1;
        this.owner = owner;
        this.device = device;
    }
}
