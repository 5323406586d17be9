/*
 * Binds cast-screen device entries into a list, showing each device's name in a single text view.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.hugewaves.vidiwave.R
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter

class CastDeviceAdapter(layoutResId: Int, data: MutableList<Any>?) :
    RecyclerAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a CastScreenDeviceBean; any other type makes this cast throw
        // ClassCastException.
        val data = item as CastScreenDeviceBean
        holder.setText(R.id.tvCastScreenDeviceName, data.name)
    }

}
