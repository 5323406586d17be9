/*
 * Renders each WifiP2pDevice as a row showing its device name, a fixed send label, a phone icon
 * and a fixed background color. The caller supplies the row layout id and initial data.
 */
package app.adapter

import android.net.wifi.p2p.WifiP2pDevice
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hugewaves.vidiwave.R
import compat.ColorCompat

class WifiDeviceAdapter(layoutId: Int, data: MutableList<Any>?) :
    RecyclerAdapter<Any, BaseViewHolder>(layoutId, data) {

    override fun convert(viewHolder: BaseViewHolder, item: Any) {
        // Any item that is not a WifiP2pDevice makes this cast throw.
        item as WifiP2pDevice
        viewHolder.setText(R.id.tv_device_name, item.deviceName)
        viewHolder.setText(R.id.tv_send, context.getString(R.string.send))
        viewHolder.setImageResource(R.id.iv_device, R.drawable.ic_phone)
        viewHolder.setBackgroundColor(R.id.root_view, ColorCompat.getColor(context, R.color.color_2D2D37))
    }
}
