package app.util

import android.content.Context
import android.os.Build
import app.support2.DeviceInfo

/** The device's install id and model, as requests and reports send them. */
object DeviceUtils {
    /** The id DeviceInfo keeps for this install. */
    @JvmStatic
    fun getUUID(context: Context): String = DeviceInfo.getDeviceId(context)

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL
}
