package cast

import com.nornelix.daqiandy.bean.CastScreenDeviceBean

/** What the cast-screen popup hands the device that the user picked in its list. */
interface OnCastPopupCallback {
    fun onDeviceSelected(device: CastScreenDeviceBean)
}
