/*
 * Takes the local Wi-Fi Direct device info and hands a device name to the fragment's waiting
 * dialog. The dialog receives the name as a field and also in its arguments bundle under
 * "arg_device_name". Its text is refreshed right away only when its name view already exists.
 */
package com.nornelix.daqiandy.ui.download;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;

import app.listener.WaitingConnectDialog;
import kotlin.text.StringsKt;

public final class WifiDeviceInfoCallback implements WifiP2pManager.DeviceInfoListener {
    public final WifiDirectFragment fragment;

    public WifiDeviceInfoCallback(WifiDirectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeviceInfoAvailable(WifiP2pDevice info) {
        String deviceName = null;

        if (info != null) {
            String n = info.deviceName;
            // The reported name is kept only when it is non-null and is not blank.
            if (n != null && !StringsKt.isBlank(n)) {
                deviceName = n;
            }
        }

        WaitingConnectDialog deviceDialog = this.fragment.dialog;
        // With no dialog nothing is done. A null or blank reported name falls back to the
        // fragment's own getDeviceName.
        if (deviceDialog != null) {
            if (deviceName == null) {
                deviceName = this.fragment.getDeviceName();
            }
            deviceDialog.deviceName = deviceName;
            Bundle b = deviceDialog.getArguments();
            if (b == null) b = new Bundle();
            b.putString("arg_device_name", deviceName);
            deviceDialog.setArguments(b);
            // 如果 Dialog 已创建，则立即更新显示
            if (deviceDialog.deviceNameTextView != null) {
                deviceDialog.updateDeviceName();
            }
        }
    }
}
