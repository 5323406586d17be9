package androidx.media3.exoplayer

import androidx.recyclerview.widget.RecyclerView
import apierror.ApiException
import com.arialyy.aria.util.ALog
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.member.VipManager
import java.io.File
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.DeviceInfo

object f_2 {
    /** Appends the flag to the builder, then logs the builder's text. */
    @JvmStatic
    fun A(filename: kotlin.text.StringBuilder, flag: Boolean) {
        // The builder is changed in place, so the caller's builder keeps the appended "true" or
        // "false" after the call. For example, "ready=" with true logs "ready=true".
        filename.append(flag);
        AppHelper.logInfoTagged(filename.toString())
    }

    /** Obtains the [VipManager] instance, then returns [VipManager.isFreeTierAllowed]. */
    @JvmStatic
    fun B(): Boolean {
        // The returned instance is discarded. Only the call runs, and it runs before the check, so
        // moving or dropping it changes that order.
        VipManager.lazyHolder.value
        return VipManager.isFreeTierAllowed()
    }

    /** Returns true if the given filename exists. */
    @JvmStatic
    fun C(filename: kotlin.String): Boolean {
        // A relative name resolves against the process working directory. A directory also counts
        // as existing.
        return File(filename).exists()
    }

    /** Returns [AppUtils.getUmengChannel] for the application context. */
    @JvmStatic
    fun D(helper: DqApplication.Companion): kotlin.String? {
        // The result may be null; e reads the same value but requires it to be non-null.
        return AppUtils.getUmengChannel(AppContextHelper.getApp())
    }

    /**
     * Appends a string and a character, then converts to String.
     * Three-argument: StringBuilder(string).append(string).append(char).toString()
     */
    @JvmStatic
    fun a(char: Char, defaultString: kotlin.String, string: kotlin.String): kotlin.String {
        // The output order differs from the argument order: defaultString, then string, then char.
        // For example, ('!', "Hi ", "Bob") gives "Hi Bob!".
        return StringBuilder(defaultString).append(string).append(char).toString()
    }

    /**
     * Builds a string from a message string and a long value.
     * Two-argument: StringBuilder(string).append(long).toString()
     */
    @JvmStatic
    fun b(long: Long, string: kotlin.String): kotlin.String {
        // For example, (42, "id=") gives "id=42".
        return StringBuilder(string).append(long).toString()
    }

    /** Appends the RecyclerView's exception label to the builder and converts to String. */
    @JvmStatic
    fun c(builder: RecyclerView, stringBuilder: kotlin.text.StringBuilder): kotlin.String {
        stringBuilder.append(" " + builder + ", adapter:" + builder.adapter + ", layout:" + builder.layoutManager + ", context:" + builder.context)
        return stringBuilder.toString()
    }

    /** Returns [DeviceInfo.getDeviceId] for the application context, "" when there is none. */
    @JvmStatic
    fun d(helper: DqApplication.Companion): kotlin.String {
        return DeviceInfo.getDeviceId(AppContextHelper.getApp()).orEmpty()
    }

    /** Returns [AppUtils.getUmengChannel] for the application context, which must not be null. */
    @JvmStatic
    fun e(helper: DqApplication.Companion, message: kotlin.String): kotlin.String {
        // Assigning to a non-null type makes a null channel fail here with NullPointerException
        // instead of being returned.
        val channel: kotlin.String = AppUtils.getUmengChannel(AppContextHelper.getApp())!!
        return channel
    }

    /** Appends four string values to a StringBuilder and converts to String. */
    @JvmStatic
    fun f(builder: StringBuilder, first: kotlin.String, second: kotlin.String, third: kotlin.String, fourth: kotlin.String): kotlin.String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    /** Builds a StringBuilder from two integers separated by strings. */
    @JvmStatic
    fun g(i: kotlin.Int, int: kotlin.Int, defaultString1: kotlin.String, defaultString2: kotlin.String, defaultString3: kotlin.String): StringBuilder {
        // Returns the builder rather than a String, so callers can keep appending. For example,
        // (3, 10, "page ", " of ", ".") gives "page 3 of 10.".
        return StringBuilder(defaultString1).append(i).append(defaultString2).append(int).append(defaultString3)
    }

    /** Builds a StringBuilder from a prefix, a long, a separator and an integer. */
    @JvmStatic
    fun h(value: kotlin.Int, prefix: kotlin.String, separator: kotlin.String, source: Long): StringBuilder {
        // The long comes before the int, whatever the parameter order. For example, (7, "t=", "/",
        // 1500) gives "t=1500/7".
        return StringBuilder(prefix).append(source).append(separator).append(value)
    }

    /** Builds a StringBuilder from three strings followed by a long. */
    @JvmStatic
    fun i(source: Long, string: kotlin.String, second: kotlin.String, third: kotlin.String): StringBuilder {
        return StringBuilder(string).append(second).append(third).append(source)
    }

    /** Builds a StringBuilder from two integer values and strings. */
    @JvmStatic
    fun j(first: kotlin.Int?, second: kotlin.Int?, prefix: kotlin.String, separator: kotlin.String, suffix: kotlin.String): StringBuilder {
        // A null Int is written as "null". For example, (null, 2, "(", ",", ")") gives "(null,2)".
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /** Creates a StringBuilder holding the given text. */
    @JvmStatic
    fun k(text: kotlin.String?): kotlin.text.StringBuilder {
        // A null text becomes the four characters "null", not an empty builder.
        return StringBuilder().append(text)
    }

    /** Builds a StringBuilder from two boolean values and strings. */
    @JvmStatic
    fun l(prefix: kotlin.String, first: kotlin.Boolean, separator: kotlin.String, second: kotlin.Boolean, suffix: kotlin.String): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    /** Creates a HashMap with one key-value pair. */
    @JvmStatic
    fun m(source: kotlin.String, string: kotlin.String): kotlin.collections.HashMap<kotlin.String, kotlin.String> {
        val map = kotlin.collections.HashMap<kotlin.String, kotlin.String>()
        map[source] = string
        return map
    }

    /** Puts [AppUtils.getPackageName] for the application context into the map under the given key. */
    @JvmStatic
    fun n(helper: DqApplication.Companion, platform1: HashMap<kotlin.String, in kotlin.String>, platform2: kotlin.String) {
        // Any value already stored under that key is replaced.
        platform1[platform2] = AppUtils.getPackageName(AppContextHelper.getApp())
    }

    /** Appends an integer, a string, a long and another string to a StringBuilder. */
    @JvmStatic
    fun o(int: kotlin.Int?, value: kotlin.Long?, string: kotlin.String, suffix: kotlin.String, stringBuilder: kotlin.text.StringBuilder) {
        // Appends in the order int, string, value, suffix, which is not the parameter order. Null
        // numbers are written as "null".
        stringBuilder.append(int)
        stringBuilder.append(string)
        stringBuilder.append(value)
        stringBuilder.append(suffix)
    }

    /** Appends an integer value and three strings to a StringBuilder. */
    @JvmStatic
    fun p(int: kotlin.Int?, first: kotlin.String, second: kotlin.String, third: kotlin.String, stringBuilder: kotlin.text.StringBuilder) {
        stringBuilder.append(int)
        stringBuilder.append(first)
        stringBuilder.append(second)
        stringBuilder.append(third)
    }

    /** Inserts a string representation of an integer into the given map. */
    @JvmStatic
    fun q(int: kotlin.Int?, hashMap: java.util.HashMap<kotlin.String, in kotlin.String>, targetKey: kotlin.String) {
        // A null int throws NullPointerException before the map is touched. Any existing value
        // under targetKey is replaced.
        hashMap[targetKey] = int!!.toString()
    }

    /** Appends two strings, a long, and another string to a StringBuilder. */
    @JvmStatic
    fun r(value: kotlin.Long?, first: kotlin.String, second: kotlin.String, suffix: kotlin.String, builder: kotlin.text.StringBuilder) {
        builder.append(first)
        builder.append(second)
        builder.append(value)
        builder.append(suffix)
    }

    /** Puts two int values under two keys in the given map. */
    @JvmStatic
    fun s(sourceKey: kotlin.String, sourceValue: kotlin.Int, int: kotlin.Int, targetKey: kotlin.String, intMap: java.util.HashMap<kotlin.String, kotlin.Int>) {
        // If both keys are equal, the second put wins and only int remains.
        intMap[sourceKey] = sourceValue
        intMap[targetKey] = int
    }

    /** Logs an error message built from three strings under the given tag. */
    @JvmStatic
    fun t(first: kotlin.String, second: kotlin.String, third: kotlin.String, tag: kotlin.String) {
        // The tag comes last in the parameters but first in the log call.
        ALog.e(tag, StringBuilder(first).append(second).append(third).toString())
    }

    /** Logs a message followed by the given exception. */
    @JvmStatic
    fun u(errorMsg: kotlin.String, item: ApiException?) {
        // A null item is written as "null"; otherwise its toString() follows the message.
        AppHelper.logPlain(StringBuilder(errorMsg).append(item).toString())
    }

    /** Logs a message followed by a boolean value. */
    @JvmStatic
    fun v(prefix: kotlin.String, flag: kotlin.Boolean) {
        AppHelper.logInfoTagged(StringBuilder(prefix).append(flag).toString())
    }

    /** Appends two integers to a StringBuilder, each followed by a string. */
    @JvmStatic
    fun w(stringBuilder: StringBuilder, first: kotlin.Int, separator: kotlin.String, second: kotlin.Int, suffix: kotlin.String) {
        stringBuilder.append(first)
        stringBuilder.append(separator)
        stringBuilder.append(second)
        stringBuilder.append(suffix)
    }

    /** Appends two integers to a StringBuilder, each followed by a string. */
    @JvmStatic
    fun x(stringBuilder: StringBuilder, first: kotlin.Int?, separator: kotlin.String, second: kotlin.Int?, suffix: kotlin.String) {
        // Unlike w, null numbers are accepted and written as "null".
        stringBuilder.append(first)
        stringBuilder.append(separator)
        stringBuilder.append(second)
        stringBuilder.append(suffix)
    }

    /** Appends two strings, a boolean value and another string to a StringBuilder. */
    @JvmStatic
    fun y(stringBuilder: StringBuilder, first: kotlin.String, second: kotlin.String, flag: kotlin.Boolean?, suffix: kotlin.String) {
        stringBuilder.append(first)
        stringBuilder.append(second)
        // A null flag is written as "null".
        stringBuilder.append(flag)
        stringBuilder.append(suffix)
    }

    /** Appends four strings to a StringBuilder. */
    @JvmStatic
    fun z(builder: StringBuilder, first: kotlin.String, second: kotlin.String, third: kotlin.String, fourth: kotlin.String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }
}
