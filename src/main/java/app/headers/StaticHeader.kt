package app.headers

import android.content.Context
import android.os.Build

/** The device header sent with the ad SDK's requests, built once. */
object StaticHeader {
    @JvmField
    var value: String = ""

    /** Device, system and package, as "model;release;package". */
    @JvmStatic
    fun build(context: Context): String? = "${Build.MODEL};${Build.VERSION.RELEASE};${context.packageName}"
}
