/*
 * View model holding a raw list of Bluetooth devices, plus a check for whether a device reports
 * the phone major class.
 */
package com.nornelix.daqiandy.ui.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import com.nornelix.base.base.BaseViewModel;

import java.util.ArrayList;

public final class BluetoothDeviceViewModel extends BaseViewModel {

    public final ArrayList devices = new ArrayList();

    public static boolean isPhoneDevice(BluetoothDevice device) {
        try {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            Integer majorClass = bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null;
            // 512 is BluetoothClass.Device.Major.PHONE
            if (majorClass != null && majorClass.intValue() == 512) {
                return true;
            }
        } catch (Exception e) {
            // An exception while reading the class counts as a phone, while a null class or any
            // other major class falls through to false.
            return true;
        }
        return false;
    }
}
