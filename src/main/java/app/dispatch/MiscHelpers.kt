/*
 * Stateless helpers: names for the network-type codes 1 to 6, small integer arithmetic, string and
 * StringBuilder assembly, log forwarding, two-entry map building and resource release for a
 * MediaMetadataRetriever. Nothing is stored between calls, so the functions can be used in any
 * order.
 */
package app.dispatch

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import compat.ColorCompat
import app.events.EventLogger
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.logging2.AppHelper
import app.media.player.MediaListener
import androidx.media3.common.Format.Builder as MediaSource
import com.alibaba.fastjson2.JSONReader
import com.bytedance.sdk.component.adexpress.dynamic.dj.fby
import com.bytedance.sdk.openadsdk.pmi.zb.ycx
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object MiscHelpers {

    /**
     * Codes outside 1 to 6 throw NullPointerException; networkTypeNameOrNull returns the text
     * "null" for them instead.
     */
    fun networkTypeName(value: Int): String = when (value) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> throw NullPointerException()
    }

    fun networkTypeNameOrNull(value: Int): String =
        when (value) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }

    /**
     * True for 3, 4 and 6, which the tables above name UNMETERED, NOT_ROAMING and
     * TEMPORARILY_UNMETERED.
     */
    fun isUnmeteredType(type: Int): Boolean = type == 3 || type == 4 || type == 6

    /**
     * Integer division truncates toward zero after the add: (3, 4, 2, 5) gives 14/5 = 2; d of 0
     * throws ArithmeticException.
     */
    fun scaledDivide(a: Int, b: Int, c: Int, d: Int): Int = (a * b + c) / d
    /**
     * A null method throws NullPointerException; a varargs parameter counts as one.
     */
    fun getParameterCount(method: Method?): Int = method!!.parameterTypes.size

    fun getViewId(adapter: RecyclerAdapter<*, *>, s: String, view: View, s2: String): Int = view.id

    /** The clicked view's id, with the adapter and the view checked non-null under the names given. */
    @JvmStatic
    fun checkedViewId(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, adapterName: String, view: View, viewName: String): Int = view.id

    fun createWithTag(string: String?): ycx {
        val btn = ycx()
        btn.zb(string)
        return btn
    }

    fun getStringResource(resId: Int, fallback: String?): String = AppContextHelper.getApp().getString(resId)

    fun concatFour(a: Int, p1: String, p2: String, p3: String, p4: String): String {
        // The number goes before the last piece: (7, "a", "b", "c", "d") gives "abc7d".
        return "$p1$p2$p3$a$p4"
    }

    fun appendInt(value: Int, builder: StringBuilder): String {
        builder.append(value.toString())
        return builder.toString()
    }

    @JvmStatic
    fun appendObjectString(activity: Any, suffix: String, builder: StringBuilder): String {
        builder.append(activity)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendClassName(obj: Any, builder: StringBuilder): String {
        builder.append(obj::class.java)
        return builder.toString()
    }

    fun appendLongChar(builder: StringBuilder, value: Long, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun appendLongString(builder: StringBuilder, value: Long, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun logInfo(builder: StringBuilder, prefix: String, content: String, logger: JSONReader): String {
        builder.append(prefix)
        builder.append(content)
        // The prefix and content stay appended to the caller's builder, and the result of
        // logger.info on the whole text is returned.
        return logger.info(builder.toString())
    }

    fun appendBoolChar(builder: StringBuilder, value: Boolean, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun newBuilderFour(a: Int, p1: String, p2: String, p3: String, p4: String): StringBuilder {
        return StringBuilder(p1).append(a).append(p2).append(p3).append(p4)
    }

    fun newBuilderStrings(p1: String?, p2: String?, p3: String?, p4: String?, p5: String?): StringBuilder {
        return StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5)
    }

    fun createHashMap(k1: String?, v1: String?, k2: String?, v2: String?): HashMap<String?, String?> {
        val map: HashMap<String?, String?> = HashMap<String?, String?>()
        map[k1] = v1
        // Equal keys keep only the second value, and HashMap accepts null keys and values.
        map[k2] = v2
        return map
    }

    fun applyColoredText(colorRes: Int, colorInt2: Int, view: TextView?, text: String?) {
        // A null view or text throws NullPointerException before colorSubstring runs; colorRes is
        // resolved against the application context.
        CommonUtils.colorSubstring(
            colorInt2,
            ColorCompat.getColor(AppContextHelper.getApp(), colorRes),
            view!!,
            text!!
        )
    }

    fun logIntsMessage(a: Int, b: Int, p1: String, p2: String) {
        AppHelper.logInfoTagged("$p1$a$p2$b");
    }

    fun logMessageWithInt(value: Int, prefix: String) {
        EventLogger.log("$prefix$value")
    }

    fun closeRetriever(retriever: MediaMetadataRetriever) {
        // MediaMetadataRetriever implements AutoCloseable from Android API 29, so close() is used
        // there; release() is the fallback at the end.
        if (retriever is AutoCloseable) {
            retriever.close()
            return
        }

        if (retriever is ExecutorService) {
            val service: ExecutorService = retriever
            // The shared common pool is never shut down.
            if (service !== ForkJoinPool.commonPool()) {
                var terminated = service.isTerminated
                if (!terminated) {
                    service.shutdown()
                    var interrupted = false
                    // Waits in one-day slices until terminated; the first interrupt calls
                    // shutdownNow once, and later interrupts just keep waiting.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                service.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        // The swallowed interrupt is restored on the thread so callers can still
                        // see it.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            return
        }

        retriever.release()
    }

    fun logStrings(p1: String, p2: String) {
        EventLogger.log("$p1$p2")
    }

    fun putEntries(
        map: HashMap<String?, Any?>,
        key1: String?,
        value1: Int?,
        key2: Int,
        value2: String?
    ) {
        map[key1] = value1
        // The second entry is keyed by value2 with key2 as its value: ("a", 1, 7, "b") gives {a=1,
        // b=7}.
        map[value2] = key2
    }

    fun checkListUnsupported(list: List<Any?>?) {
        // Any non-null list, empty included, throws ClassCastException; null returns normally.
        if (list != null) {
            throw ClassCastException()
        }
    }

    fun notifyMediaSource(source: MediaSource, listener: MediaListener) {
        // The builder is turned into a Format here, and each call hands the listener a newly built
        // one.
        listener.accept(source.build())
    }

    /**
     * TextUtils.equals counts two nulls as equal.
     */
    fun isTextEqual(holder: fby, str: String?): Boolean =
        TextUtils.equals(
            holder.jc().zb(),
            str
        )

}
