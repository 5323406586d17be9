// Stands in for the MQTT Android service (info.mqtt.android.service), which Maven Central does not
// serve: the service that holds the app's MQTT connections. No broker is reached from here.
package info.mqtt.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder

open class MqttService : Service() {
    /** The connections by client handle. */
    @JvmField
    val a = HashMap<String, j_2>()

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Whether the device has a connected network. */
        @JvmStatic
        fun f(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            @Suppress("DEPRECATION")
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }
}

/** One connection: its client handle, whether it was closed (j) or is being opened (k). */
class j_2(@JvmField val b: String) {
    @JvmField
    var j = false

    @JvmField
    var k = false

    @JvmField
    var lostBecause: Exception? = null

    /** The connection is lost: it counts as closed, and the cause is kept. */
    fun a(cause: Exception) {
        j = true
        lostBecause = cause
    }
}
