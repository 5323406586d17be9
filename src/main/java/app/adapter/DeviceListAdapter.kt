/*
 * Shows a list of DeviceBean rows, each with a device icon picked by deviceType, a tag for the
 * current device, its name and its last login time. convert casts each item and fills the row. The
 * delete area is registered as a child click view, so the list owner receives its taps through the
 * base adapter's child click listener.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nornelix.daqiandy.bean.DeviceBean
import com.hugewaves.vidiwave.R
import java.text.SimpleDateFormat
import java.util.Date
import app.util3.AppHelper

/**
 * Takes an ArrayList<DeviceBean> but stores it as MutableList<Any>, so convert casts each item
 * back.
 */
class DeviceListAdapter(list: ArrayList<DeviceBean>?) : RecyclerAdapter<Any, BaseViewHolder>(R.layout.rlv_device_item, list as MutableList<Any>?) {

    init {
        // Taps on ll_delete go to the child click listener instead of the row click.
        addChildClickViewIds(R.id.ll_delete)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as DeviceBean
        // Three icon views share the row; each branch loads a drawable into one and makes the
        // other two INVISIBLE, keeping their space. Types 1 and 2 use the phone view, 3 and 5 the
        // pad view, 6 the tv view; any other type leaves the views as they were last bound.
        val imgPhone = holder.getView<ImageView>(R.id.img)
        val imgPad = holder.getView<ImageView>(R.id.img_pad)
        val imgTv = holder.getView<ImageView>(R.id.img_tv)
        // 按设备类型显示对应图标，其余图标设为不可见
        when (item.deviceType) {
            1 -> {
                AppHelper.loadResourceImage(
                    imgPhone,
                    context,
                    R.drawable.ic_device_phone
                )
                imgPad.visibility = View.INVISIBLE
                imgTv.visibility = View.INVISIBLE
                imgPhone.visibility = View.VISIBLE

            }

            2 -> {
                AppHelper.loadResourceImage(
                    imgPhone,
                    context,
                    R.drawable.ic_deveice_iphone
                )
                imgPad.visibility = View.INVISIBLE
                imgPhone.visibility = View.VISIBLE
                imgTv.visibility = View.INVISIBLE
            }

            3 -> {
                AppHelper.loadResourceImage(
                    imgPad,
                    context,
                    R.drawable.ic_device_ipad
                )
                imgPhone.visibility = View.INVISIBLE
                imgPad.visibility = View.VISIBLE
                imgTv.visibility = View.INVISIBLE
            }

            6 -> {
                AppHelper.loadResourceImage(
                    imgTv,
                    context,
                    R.drawable.ic_device_tv
                )
                imgPhone.visibility = View.INVISIBLE
                imgPad.visibility = View.INVISIBLE
                imgTv.visibility = View.VISIBLE
            }

            5 -> {
                AppHelper.loadResourceImage(
                    imgPad,
                    context,
                    R.drawable.ic_device_pad
                )
                imgPhone.visibility = View.INVISIBLE
                imgPad.visibility = View.VISIBLE
                imgTv.visibility = View.INVISIBLE
            }
        }
        // The current-device tag shows only when isSelf equals 1.
        holder.setVisible(R.id.tv_type, item.isSelf == 1)
        holder.setText(R.id.tv_device_name, item.deviceName)

        // lastLoginTime is converted to Long and formatted as epoch milliseconds with the pattern
        // yyyy-MM-dd HH:mm:ss in the default time zone; a null lastLoginTime passes null as the
        // format argument.
        holder.setText(
            R.id.tv_time,
            String.format(
                context.getString(R.string.device_login_time),
                item.lastLoginTime?.toLong()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    Date(it)
                ) })
        )
    }
}
