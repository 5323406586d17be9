package format

import android.app.Activity
import android.content.Intent
import app.adapter.MultiTypeAdapter
import app.support2.DeviceInfo
import app.store.HttpPrefs
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.ui.qrcodelogin.QRCodeLoginActivity
import com.nornelix.daqiandy.utils.CommonUtils

/** Counts, sizes and times as the screens show them. */
object NumberFormatter {

    /** The formatter itself, for callers that ask for its instance. */
    @JvmStatic
    fun getInstance() = this

    /** 999 stays "999", 1234 becomes "1.2k"; see MultiTypeAdapter.formatCount. */
    @JvmStatic
    fun formatCount(count: Int?): String = MultiTypeAdapter.formatCount(count)

    @JvmStatic
    fun formatCount(count: Long?): String = formatCount(count?.toInt())

    /** A byte count as "1.50MB" and the like; see CommonUtils.formatFileSize. */
    @JvmStatic
    fun formatFileSize(size: Long?): String = CommonUtils.formatFileSize(size)

    @JvmStatic
    fun formatSize(size: Long?): String = formatFileSize(size)

    @JvmStatic
    fun format(size: Long?): String = formatFileSize(size)

    /** Seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatSeconds(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatSeconds(seconds.toLong())

    /**
     * Milliseconds left in an activity's countdown, which started at its timestamp and lasts
     * countdown ms, measured by the server clock; 0 or less once it is over.
     */
    @JvmStatic
    fun getRemainingTime(bean: ActivitiesBean): Long =
        (bean.timestamp ?: 0L) + (bean.countdown ?: 0L) - HttpPrefs.getServerTime()

    @JvmStatic
    fun getTimeLeft(bean: ActivitiesBean): Long = getRemainingTime(bean)

    /** A TV's login code scanned on the mine tab: the confirm screen asks this device's account to sign the TV in. */
    @JvmStatic
    fun handleQrLogin(activity: Activity, token: String) {
        activity.startActivity(Intent(activity, QRCodeLoginActivity::class.java)
            .putExtra("type_token", token).putExtra("type_device_id", DeviceInfo.getDeviceId(activity)))
    }
}
