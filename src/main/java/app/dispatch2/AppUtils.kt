/*
 * Static helpers, callable from Java through @JvmStatic and @JvmField, for styling TextView text,
 * changing ASCII case, checking log levels, judging whether a FlowSuccess record is fresh,
 * checking ports and bits, and detecting Wi-Fi. The log helpers first pass the tag through
 * truncateTag and then call isLoggable, which reads the shared logLevel field, so changing that
 * field changes what every helper reports. Subclasses must implement the gravity and typeface
 * setters and may override the floating action button attach and detach hooks.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.network.VipApi
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nornelix.daqiandy.flow.FlowSuccess
import kotlin.math.abs

abstract class AppUtils {

    companion object {
        @JvmField
        var audioManager: AudioManager? = null

        /**
         * isLoggable passes any level at or above this threshold; the default 3 equals Log.DEBUG,
         * so DEBUG and higher pass without consulting the system.
         */
        @JvmField
        var logLevel: Int = 3

        @JvmField
        var loggable: Boolean = false

        /** This app's package name, as the system settings page for the app is addressed. */
        @JvmStatic
        fun packageNameOf(context: Context): String = context.packageName

        @JvmStatic
        fun resultCodeName(code: Int): String {
            // Any code other than these two is shown as its decimal value, for example 1 becomes
            // "1".
            return when (code) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> code.toString()
            }
        }

        @JvmStatic
        fun setBreakStrategy(view: AppCompatTextView, strategy: Int) {
            view.breakStrategy = strategy
        }

        @JvmStatic
        fun setCompoundDrawableTintList(view: TextView, list: ColorStateList?) {
            view.compoundDrawableTintList = list
        }

        @JvmStatic
        fun setCompoundDrawableTintMode(view: TextView, mode: PorterDuff.Mode?) {
            view.compoundDrawableTintMode = mode
        }

        /** Fills the "%1$s" placeholder and shows the quoted dynamic text in bold white. */
        @JvmStatic
        fun setTextWithHighlight(resId: Int, view: TextView, dynamicText: String) {
            val string = view.context.getString(resId)
            // When the resource has no placeholder, the string is shown as is and gets no styling.
            if (string.indexOf("%1\$s") == -1) {
                view.text = string
                return
            }
            val s = string.replace("%1\$s", dynamicText)
            val builder = SpannableStringBuilder(s)
            // The span begins one character after the opening quote, so the resource must wrap the
            // placeholder in single quotes. Example: "Hi '%1$s'!" filled with "Bo" gives "Hi
            // 'Bo'!", so start is 4 and end is 6. If the quoted text is missing, indexOf returns
            // -1, start becomes 0 and the first characters are styled instead.
            val start = s.indexOf("'$dynamicText'") + 1
            val end = dynamicText.length + start
            // -1 has every ARGB bit set, which is opaque white.
            builder.setSpan(ForegroundColorSpan(-1), start, end, 33)
            builder.setSpan(StyleSpan(1), start, end, 33)
            view.text = builder
        }

        @JvmStatic
        fun setHyphenationFrequency(view: AppCompatTextView, frequency: Int) {
            view.hyphenationFrequency = frequency
        }

        @JvmStatic
        fun TextView.setColoredText(fullText: String, coloredText: String, color: Int) {
            val string = SpannableString(fullText)
            // Only the first occurrence is coloured; if coloredText is absent, the text is set
            // with no span.
            val start = fullText.indexOf(coloredText)
            val end = coloredText.length + start
            if (start != -1) {
                string.setSpan(ForegroundColorSpan(color), start, end, 33)
            }
            text = string
        }

        @JvmStatic
        fun String.toLowerCaseAsciiOnly(): String {
            // Only A to Z are changed, so non-ASCII letters stay as they are and locale case rules
            // never apply. Example: "ÄBc" becomes "Äbc".
            val builder = StringBuilder(length)
            for (i in 0 until length) {
                var c = this[i]
                if (c in 'A'..'Z') {
                    c = Character.toLowerCase(c)
                }
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        fun truncateTag(tag: String): String {
            // On API 25 and below, Log.isLoggable throws for tags longer than 23 characters, so
            // those tags are cut to their first 23 characters there.
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.length > 23) tag.substring(
                0,
                23
            ) else tag
        }

        suspend fun fetchWithContinuation(api: VipApi, key: String) = api.isAgent(key, 1)

        /**
         * Each log helper below only runs the level check for its level with the truncated tag.
         */
        @JvmStatic
        fun logWarn(tag: String) {
            isLoggable(
                Log.WARN,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun logWarnSafe(tag: String) {
            isLoggable(
                Log.WARN,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun String.capitalizeAsciiOnly(): String {
            if (isEmpty()) {
                return this
            }
            // Only a leading a to z is raised, so "élan" and "" come back unchanged.
            val c = this[0]
            if (c in 'a'..'z') {
                return Character.toUpperCase(c).toString() + substring(1)
            }
            return this
        }

        @JvmStatic
        fun logDebug(tag: String) {
            isLoggable(
                Log.DEBUG,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun logError(tag: String) {
            isLoggable(
                Log.ERROR,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun logErrorSafe(tag: String) {
            isLoggable(
                Log.ERROR,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun logInfo(tag: String) {
            isLoggable(
                Log.INFO,
                truncateTag(tag)
            )
        }

        @JvmStatic
        fun isBitSet(value: Byte, bit: Int): Boolean {
            // The byte is sign-extended first, so a negative byte reports bits 8..63 as set.
            // Example: value = -128 gives true for bit = 7 and also for bit = 8. The shift uses bit mod 64.
            return ((1L shl bit) and value.toLong()) != 0L
        }

        @JvmStatic
        fun isDebugLoggable(tag: String): Boolean {
            return isLoggable(
                Log.DEBUG,
                truncateTag(tag)
            )
        }

        /** The success must match the session, both clocks must agree within 5 minutes and it must be under 6 hours old. */
        @JvmStatic
        fun isRecentSuccess(
            successInfo: FlowSuccess?,
            pendingSessionId: String,
            nowEpochMs: Long,
            nowElapsedMs: Long
        ): Boolean {
            if (successInfo != null) {
                // Every condition must hold. Negative timestamps or negative ages, for example
                // after a reboot resets elapsed realtime, reject the record. Example: 1,000 s of
                // wall time against 1,100 s of elapsed time gives a skew of 100 s, within the
                // 300,000 ms limit. The elapsed age must also stay below 21,600,000 ms, which is 6
                // hours.
                return successInfo.guid == pendingSessionId && (successInfo.wallTimeMillis >= 0L) && (successInfo.elapsedRealtimeMillis >= 0L) && (nowEpochMs - successInfo.wallTimeMillis >= 0L) && (nowElapsedMs - successInfo.elapsedRealtimeMillis >= 0L) && abs(
                    (nowEpochMs - successInfo.wallTimeMillis) - (nowElapsedMs - successInfo.elapsedRealtimeMillis)
                ) <= 300000L && nowElapsedMs - successInfo.elapsedRealtimeMillis < 21600000L
            }
            return false
        }

        @JvmStatic
        fun isLoggable(level: Int, tag: String): Boolean {
            // Either the app's own threshold or the system's per-tag setting is enough to allow
            // logging.
            return logLevel <= level || Log.isLoggable(
                tag,
                level
            )
        }

        @JvmStatic
        fun isValidPort(port: Int): Boolean {
            // Both ends are inclusive, so 0 and 65535 are accepted.
            return port >= 0 && port <= 65535
        }

        @JvmStatic
        fun isUpperCaseAt(index: Int, s: String): Boolean {
            // An index outside the string throws rather than returning false.
            val c = s[index]
            return c >= 'A' && c <= 'Z'
        }

        @JvmStatic
        fun hasWifiTransport(context: Context?): Boolean {
            if (context == null) return false
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Without an active network, or without capabilities for it, the result is false;
            // querying the active network needs the ACCESS_NETWORK_STATE permission.
            val network = cm.getActiveNetwork() ?: return false
            val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }

    abstract fun setGravity(gravity: Int)

    abstract fun applyTypeface(typeface: Typeface, hideStroke: Boolean)

    open fun onButtonAttached(button: FloatingActionButton) {}

    open fun onDetached() {}
}
