/*
 * Runnable with two actions on BluetoothScanActivity, picked by mode: 0 ends a scan by clearing
 * the searching flag and resetting and hiding the loading icon, and any other value finishes the
 * activity.
 */
package com.nornelix.daqiandy.ui.bluetooth;

import app.binding.BluetoothScanBinding;

public final class BluetoothScanTask implements Runnable {
    public final int mode;
    public final BluetoothScanActivity scanActivity;

    public BluetoothScanTask(BluetoothScanActivity bluetoothScanActivity, int mode) {
        this.mode = mode;
        this.scanActivity = bluetoothScanActivity;
    }


    @Override
    public final void run() {
        int mode = this.mode;
        BluetoothScanActivity bluetoothScanActivity = this.scanActivity;
        switch (mode) {
            case 0:
                // The icon is re-enabled and its rotation set back to 0; visibility 8 is
                // View.GONE, so the hidden icon takes no layout space.
                bluetoothScanActivity.searching = false;
                ((BluetoothScanBinding) bluetoothScanActivity.getBinding()).ivLoading.setEnabled(true);
                ((BluetoothScanBinding) bluetoothScanActivity.getBinding()).ivLoading.setRotation(0.0f);
                ((BluetoothScanBinding) bluetoothScanActivity.getBinding()).ivLoading.setVisibility(8);
                return;
            default:
                // Every mode other than 0 closes the screen.
                bluetoothScanActivity.finish();
                return;
        }
    }
}
