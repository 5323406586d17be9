package app.common

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.binary.IntArrayHolder
import app.enums.EntryList
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.logging2.AppHelper
import app.reflect.BitSource
import app.resources.ResourceHandle
import app.sorting.SignComparator
import app.storage.ValueProvider
import app.structure.AnnotationOwner
import app.support.MixedHolder
import app.util.ResourceCloser
import app.util3.RecyclerUtils
import app.support2.AppUtils
import app.view.hooks.setSafeClick
import app.view.hooks.setSafeClickListener
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.member.VipFilmHelper
import java.io.DataInputStream
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaDeclarationAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext

abstract class CoreUtils(val kind: Int) {
    abstract fun onError(error: Throwable)
    abstract fun onSuccess(holder: MixedHolder)

    override fun hashCode(): Int {
        return when (kind) {
            12 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            12 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) return true
            if (!ignoreCase) return false

            val upperA = a.uppercaseChar()
            val upperB = b.uppercaseChar()
            return upperA == upperB ||
                upperA.lowercaseChar() == upperB.lowercaseChar()
        }

        /**
         * Returns true when the configured click interval has elapsed since the last accepted
         * click, or when [position] differs from the last stored one.
         */
        fun isDebounced(button: RecyclerAdapter<*, *>, position: Int): Boolean {
            val currentClickTime = System.currentTimeMillis()
            val previousClickTime = button.recyclerView.getTag(2147418114) as? Long ?: 0L
            val thresholdTime = button.recyclerView.getTag(2147418113) as? Long ?: 0L

            val clickDuration = currentClickTime - previousClickTime
            var isTimeElapsed = false
            if (clickDuration >= thresholdTime) {
                button.recyclerView.setTag(2147418114, currentClickTime)
                isTimeElapsed = true
            }

            val storedPosition = button.recyclerView.getTag(2147418115) as? Int ?: 0
            var isDifferentElement = false
            if (storedPosition != position) {
                button.recyclerView.setTag(2147418115, position)
                isDifferentElement = true
            }

            return isDifferentElement || isTimeElapsed
        }

        fun invokeLambda(source: ValueProvider, property: BitSource): Any? {
            return source.invoke()
        }

        fun isBlankChar(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }

        /**
         * Sets a debounced click listener that throttles clicks to prevent double-clicking.
         * The interval is set to 500ms.
         *
         * @param button The RecyclerAdapter instance to attach the listener to
         * @param onClick The click listener to be invoked when clicked
         */
        fun setThrottledClick(button: RecyclerAdapter<*, *>, onClick: ClickListener) {
            button.recyclerView.setTag(2147418113, 500L)
            button.setOnItemChildClickListener { adapter, view, position ->
                if (isDebounced(button, position)) onClick.onItemChildClick(adapter, view, position)
            }
        }

        /**
         * Sets a debounced item click listener that throttles clicks to prevent double-clicking.
         * The interval is set to 500ms.
         *
         * @param button The RecyclerAdapter instance to attach the listener to
         * @param action The item click listener to be invoked when clicked
         */
        fun setThrottledLongClick(button: RecyclerAdapter<*, *>, action: ItemClickListener) {
            button.recyclerView.setTag(2147418113, 500L)
            button.setOnItemClickListener { adapter, view, position ->
                if (isDebounced(button, position)) action.onItemClick(adapter, view, position)
            }
        }

        fun ensureNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        fun enumEntries(entries: Array<out Enum<*>>): EntryList {
            return EntryList(entries)
        }

        /**
         * Signs the given parameters with a key and returns the MD5 hash.
         *
         * @param md5Key The key to append to the signed string.
         * @param params A map of parameters to be signed.
         * @return The MD5 hash of the signed string, or null if an exception occurs.
         */
        fun signParams(md5Key: String, params: HashMap<String, String>): String? {
            try {
                // Sort parameters by key
                val sortedParams = ArrayList<Map.Entry<String, String>>(params.entries)
                Collections.sort(sortedParams, SignComparator(9))

                // Build the parameter string, skipping null or empty values
                val paramString = StringBuilder()
                for (entry in sortedParams) {
                    val key = entry.key
                    val value = entry.value
                    if (key == null && key == "") continue
                    if (value == "" || value == null || value.isEmpty()) continue
                    paramString.append("$key=$value&")
                }

                // Append the key and compute MD5
                val result = paramString.toString() + md5Key
                AppHelper.logInfoTagged("result===$paramString")
                return result.md5Hex().lowercase()
            } catch (e: Exception) {
                AppHelper.logInfoTagged("result===${e.message}")
                return null
            }
        }

        /**
         * Decodes a base64 encoded string to a UTF-8 string.
         *
         * @param text The base64 encoded string.
         * @return The decoded string.
         */
        fun decodeBase64(text: String): String {
            try {
                val base64De: ByteArray = Base64.decode(text, Base64.DEFAULT)
                return String(base64De, Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return text
        }

        /**
         * Generates the MD5 hash of this string as uppercase hex.
         *
         * @return The MD5 hash of the string, or an empty string if hashing fails.
         */
        fun String.md5Hex(): String {
            val hexDigits = charArrayOf(
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'
            )

            return try {
                val textBytes = this.toByteArray(charset("utf-8"))
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(textBytes)
                val digestBytes = messageDigest.digest()
                val hexChars = CharArray(digestBytes.size * 2)
                var k = 0

                for (byte in digestBytes) {
                    hexChars[k++] = hexDigits[(byte.toInt() ushr 4) and 0x0F]
                    hexChars[k++] = hexDigits[byte.toInt() and 0x0F]
                }
                String(hexChars)
            } catch (e: Exception) {
                ""
            }
        }

        fun readIntArray(stream: InputStream): IntArrayHolder {
            val input = DataInputStream(stream)
            val size = input.readInt()

            val tempArray = mutableListOf<Int>()
            for (i in 1..size) {
                tempArray.add(input.readInt())
            }
            val intArray = tempArray.toIntArray()

            return IntArrayHolder(*intArray)
        }

        fun JavaResolverContext.lazyAnnotations(annotationsOwner: AnnotationOwner): JavaDeclarationAnnotations {
            return JavaDeclarationAnnotations(this, annotationsOwner, false)
        }

        /**
         * Signs the provided sorted map by concatenating its key-value pairs into a string,
         * and then hashing the resulting string using MD5.
         *
         * @param sortedMap The sorted map containing the parameters to be signed.
         * @return The MD5 hash of the concatenated string.
         */
        fun signSortedMap(sortedMap: TreeMap<String, Any?>): String {
            val resultString = StringBuffer()

            for ((key, value) in sortedMap) {
                // Skip null, empty or "null" values
                if (value == null || "" == value || "null" == value) continue

                // Add key-value pair to the result string
                resultString.append("$key=$value&")
            }

            // Remove the last '&' and compute MD5
            val resultStr = resultString.substring(0, maxOf(resultString.length - 1, 0))
            AppHelper.logInfoTagged("sbkey==$resultStr")

            return resultStr.md5Hex().lowercase()
        }

        /**
         * Builds a query string from a sorted map.
         *
         * @param sortedMap The sorted map containing the query parameters.
         * @return The query string composed of key-value pairs separated by '&'.
         */
        fun buildQueryString(sortedMap: TreeMap<String, Any?>): String {
            val stringBuffer = StringBuffer()

            for ((key, value) in sortedMap) {
                if (value == null || "" == value) continue  // Skip null or empty values
                stringBuffer.append("$key=${value.toString()}&")
            }

            // Remove the trailing '&'
            return stringBuffer.substring(0, maxOf(stringBuffer.length - 1, 0))
        }

        fun getSharedInstance(): VipFilmHelper = VipFilmHelper.instance

        /**
         * Closes [resource]. When [cause] is set, a failure while closing is added to it
         * as a suppressed exception instead of being thrown.
         */
        fun closeResource(resource: ResourceHandle?, cause: Throwable?) {
            if (resource == null) return
            if (cause != null) {
                try {
                    ResourceCloser.close(resource)
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
                return
            }
            when (val c: Any = resource) {
                is AutoCloseable -> c.close()
                is ExecutorService -> {
                    if (c !== ForkJoinPool.commonPool()) {
                        var terminated = c.isTerminated
                        if (!terminated) {
                            c.shutdown()
                            var wasInterrupted = false
                            while (!terminated) {
                                try {
                                    terminated = c.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!wasInterrupted) {
                                        c.shutdownNow()
                                        wasInterrupted = true
                                    }
                                }
                            }
                            if (wasInterrupted) Thread.currentThread().interrupt()
                        }
                    }
                }
                is TypedArray -> c.recycle()
                is MediaMetadataRetriever -> c.release()
                is MediaDrm -> c.release()
                else -> throw IllegalArgumentException()
            }
        }

    
        fun getInstance(): VipFilmHelper = getSharedInstance()

        @JvmName("md5HexOf")
        fun md5Hex(text: String): String = text.md5Hex()

        /** The server's security key as the interceptors use it, decoded from base64. */
        fun keyOf(text: String): String = decodeBase64(text)

        fun concatPair(first: String?, second: String?): String = "$first$second"

        fun dp2px(context: Context?, dp: Float): Int = RecyclerUtils.dp2px(context, dp)

        fun dpToPx(context: Context?, dp: Float): Int = RecyclerUtils.dp2px(context, dp)

        fun getPackageName(context: Context): String = context.packageName

        fun getAppMarket(context: Context?): String? = AppUtils.getMarketChannel(context)

        /** Whether the device has a connected network; the argument only names the application. */
        fun isNetworkConnected(app: Any?): Boolean {
            val manager = AppContextHelper.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        fun setSafeClickListener(view: View, listener: View.OnClickListener) = view.setSafeClickListener(listener)

        fun installSafeClick(action: (View) -> Unit, view: View) = view.setSafeClick(action)

        fun setItemDecoration(recyclerView: RecyclerView, itemDecoration: RecyclerView.ItemDecoration) =
            RecyclerUtils.setItemDecoration(recyclerView, itemDecoration)

        fun setThrottledLongClick(button: RecyclerAdapter<*, *>, action: (Int) -> Unit) = button.setThrottledLongClick(action)

        fun setThrottledItemClick(button: RecyclerAdapter<*, *>, action: ItemClickListener) = setThrottledLongClick(button, action)

        @JvmStatic
        fun bindItemClick(button: RecyclerAdapter<*, *>, action: ItemClickListener) = setThrottledLongClick(button, action)

        fun setOnItemClick(button: RecyclerAdapter<*, *>, action: ItemClickListener) = setThrottledLongClick(button, action)

        fun setOnItemChildClick(button: RecyclerAdapter<*, *>, onClick: ClickListener) = setThrottledClick(button, onClick)
    }
}

/** A debounced item click on this adapter; see CoreUtils.setThrottledLongClick. */
fun RecyclerAdapter<*, *>.setThrottledLongClick(listener: ItemClickListener) =
    CoreUtils.setThrottledLongClick(this, listener)

fun RecyclerAdapter<*, *>.setThrottledLongClick(action: (RecyclerAdapter<*, *>, View, Int) -> Unit) =
    CoreUtils.setThrottledLongClick(this, object : ItemClickListener {
        override fun onItemClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) = action(adapter, view, position)
    })

fun RecyclerAdapter<*, *>.setThrottledLongClick(action: (View, Int) -> Unit) =
    setThrottledLongClick { _: RecyclerAdapter<*, *>, view: View, position: Int -> action(view, position) }

fun RecyclerAdapter<*, *>.setThrottledLongClick(action: (Int) -> Unit) =
    setThrottledLongClick { _: RecyclerAdapter<*, *>, _: View, position: Int -> action(position) }

fun RecyclerAdapter<*, *>.setThrottledLongClicksListener(action: (View, Int) -> Unit) = setThrottledLongClick(action)

/** A debounced click on a child view of a row; see CoreUtils.setThrottledClick. */
fun RecyclerAdapter<*, *>.setThrottledClick(listener: ClickListener) = CoreUtils.setThrottledClick(this, listener)

fun RecyclerAdapter<*, *>.setThrottledClick(action: (Int, View) -> Unit) =
    CoreUtils.setThrottledClick(this, object : ClickListener {
        override fun onItemChildClick(adapter: RecyclerAdapter<*, *>, view: View, position: Int) = action(position, view)
    })
