package support

import android.content.Context
import java.util.UUID

/**
 * This install's own device id: made once, kept in the app's preferences, the same on every
 * later call.
 */
object DeviceIdUtils {
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return prefs.getString("id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("id", it).apply()
        }
    }
}
