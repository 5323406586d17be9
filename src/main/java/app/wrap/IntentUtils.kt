package app.wrap

import android.content.Intent

/** Reads what a finished screen hands back in its result intent. */
object IntentUtils {

    /** The decoded text that the QR scan screen returns under "SCAN_RESULT"; empty when there is none. */
    @JvmStatic
    fun getResultString(data: Intent): String = data.getStringExtra("SCAN_RESULT").orEmpty()
}
