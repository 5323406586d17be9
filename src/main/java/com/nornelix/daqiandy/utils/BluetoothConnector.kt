/*
 * Holds the state for one Bluetooth connection: the adapter, socket, streams, a main-thread
 * handler and a listener. The companion keeps a shared AppUtils, a volatile instance slot and a
 * service UUID.
 */
package com.nornelix.daqiandy.utils

import app.logging.DispatchAdapter
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import compat.ColorCompat
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

class BluetoothConnector(val context: Context) {

    /**
     * The adapter is null on devices without Bluetooth.
     */
    val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    var socket: BluetoothSocket? = null
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    val handler = Handler(Looper.getMainLooper())
    var listener: DispatchAdapter? = null

    fun hasConnectPermission(): Boolean {
        // From Android 12, BLUETOOTH_CONNECT must be granted; earlier versions return true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ColorCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    companion object {
        val appUtils: AppUtils = AppUtils()
        /**
         * Volatile, so a value written on one thread is seen on others.
         */
        @Volatile var instance: BluetoothConnector? = null
        val SERVICE_UUID: UUID =
            UUID.fromString("96efd49a-e1bb-4669-97fc-5a478c6f5eca")
    }

}
