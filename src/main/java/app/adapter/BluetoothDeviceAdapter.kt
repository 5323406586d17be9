/*
 * Binds a BluetoothDevice to a device row: its name, a send or pair label, a phone or generic
 * Bluetooth icon and a background colour. Every device detail is read only after the
 * BLUETOOTH_CONNECT check that Android 12 and later require.
 */
package app.adapter

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.core.content.ContextCompat as b_2

class BluetoothDeviceAdapter(layoutResId: Int,data:List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList<Any>?) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be BluetoothDevice; any other type throws ClassCastException here.
        val record = item as BluetoothDevice
        // Below Android 12 there is no runtime permission to check, so access counts as granted.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || b_2.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        // Without the permission the device is treated as unbonded, so the row shows pair and the
        // unbonded colour.
        val bonded = granted && record.bondState == BluetoothDevice.BOND_BONDED
        holder.setText(R.id.tv_device_name, if (granted) record.name else null)
        holder.setText(R.id.tv_send, context.getString(if (bonded) R.string.send else R.string.pair))
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            ||b_2.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Reading the device class needs BLUETOOTH_CONNECT on Android 12 and later
            val bluetoothClass: BluetoothClass? = record.bluetoothClass
            val majorDeviceClass = if (null != bluetoothClass) bluetoothClass.majorDeviceClass else null
            // Only a known PHONE major class picks the phone icon; a null class or any other class
            // falls back to the Bluetooth icon.
            if (null != majorDeviceClass && majorDeviceClass == BluetoothClass.Device.Major.PHONE) {
                holder.setImageResource(R.id.iv_device,R.drawable.ic_phone)
            } else {
                holder.setImageResource(R.id.iv_device,R.drawable.ic_bluetooth)
            }
        } else {
            holder.setImageResource(R.id.iv_device,R.drawable.ic_bluetooth)
        }

        holder.setBackgroundColor(
            R.id.root_view, b_2.getColor(context, if(bonded) R.color.color_41382C else R.color.color_2D2D37)
        )
    }
}
