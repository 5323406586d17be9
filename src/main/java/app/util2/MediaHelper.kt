/*
 * Groups static media, locale and byte helpers in a companion object, next to an abstract metadata
 * decoder base class. The decode override checks that the input buffer starts at position 0 and is
 * array-backed with zero offset, then hands it to the subclass's decodeInternal. The media probes
 * take a content URI or a file path and return early for anything CommonUtils.isHttpUrl accepts.
 * They return a FileMetadata that keeps its default fields when reading fails. Locale changes flow
 * from updateLocale into setAppLocale, which saves the choice to shared preferences before
 * updating the resource configuration. readAllBytes fills a growing series of chunks and relies on
 * combineBuffers to join them into one array of exactly the length read.
 */
package app.util2

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import java.io.InputStream as SourceInputStream
import app.util4.CommonUtils
import com.nornelix.base.base.BaseActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.Participant
import com.nornelix.daqiandy.bean.Player
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.language.perference.LanguagePreferActivity
import com.nornelix.daqiandy.ui.splash.SplashActivity
import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameAnimationInfo
import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameData
import androidx.media3.extractor.metadata.MetadataDecoder as ClickActionWrapper
import androidx.media3.extractor.metadata.MetadataInputBuffer as ContentRowAdapter
import dialog.DialogHelper
import kotlin.ranges.IntRange as IntStepRange
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.URLConnection
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ThreadPoolExecutor
import language.LanguageUtil
import mediainfo.FileMetadata
import androidx.media3.common.util.Assertions as ArgumentChecks
import androidx.media3.common.Metadata as DecodedMetadata
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import prefs.SpUtils
import randomgen.CoroutineDispatchers

abstract class MediaHelper : ClickActionWrapper {
    override fun decode(input: ContentRowAdapter): DecodedMetadata? {
        // The non-null assertion throws NullPointerException when the input buffer holds no data,
        // before any check runs.
        val data = input.data!!
        // After this check, position 0 of the buffer and index 0 of its backing array are the same
        // byte, so decodeInternal can index data.array() directly; otherwise
        // IllegalArgumentException is thrown and decodeInternal is never called.
        ArgumentChecks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return decodeInternal(input, data)
    }

    /**
     * Receives the same ByteBuffer that decode validated, so implementations may read its backing
     * array from index 0.
     */
    abstract fun decodeInternal(input: ContentRowAdapter, byteBuffer: ByteBuffer): DecodedMetadata?

    companion object {
        // Companion fields are process-wide and shared by every caller; nothing here synchronizes
        // access to them.
        var threadPoolExecutor: ThreadPoolExecutor? = null

        @JvmField
        var flag = false

        var participantA: Participant? = null
        var participantB: Participant? = null
        var homeLineupPlayers: MutableList<Player>? = null
        var awayLineupPlayers: MutableList<Player>? = null
        var homeBenchPlayers: MutableList<Player>? = null
        var awayBenchPlayers: MutableList<Player>? = null

        // Picks the MediaStore collection from the MIME type, checking image first, then video,
        // then audio, and falls back to the generic external files collection, including for a
        // null type.
        fun getContentUriString(fileId: Long, mimeType: String?): String {
            val baseUri: Uri = if (CommonUtils.isImageMimeType(mimeType)) {
                // 图片
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (CommonUtils.isVideoMimeType(
                    mimeType
                )
            ) {
                // 视频
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if (CommonUtils.isAudioMimeType(
                    mimeType
                )
            ) {
                // 音频
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            } else {
                // 其他文件类型
                MediaStore.Files.getContentUri("external")
            }
            return ContentUris.withAppendedId(baseUri, fileId).toString()
        }

        // Any exception from setDataSource or extraction is printed and swallowed, so the caller
        // gets whatever fields were set before the failure.
        fun getMediaMetadata(context: Context, mediaUrl: String?): FileMetadata {
            val metadata = FileMetadata()
            if (CommonUtils.isHttpUrl(mediaUrl)) {
                return metadata
            }
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                if (CommonUtils.isContentUri(mediaUrl)) {
                    mediaMetadataRetriever.setDataSource(context, Uri.parse(mediaUrl))
                } else {
                    mediaMetadataRetriever.setDataSource(mediaUrl)
                }
                var rotation = mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                var width: Int
                var height: Int
                // With a 90 or 270 degree rotation the stored frame is sideways, so width and
                // height are swapped to describe the picture as displayed; for example, a
                // 1920x1080 stream with rotation "90" is reported as width 1080, height 1920.
                if (TextUtils.equals("90", rotation) || TextUtils.equals("270", rotation)) {
                    height = CommonUtils.parseIntSafe(
                        mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        )
                    )
                    width = CommonUtils.parseIntSafe(
                        mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        )
                    )
                } else {
                    width = CommonUtils.parseIntSafe(
                        mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        )
                    )
                    height = CommonUtils.parseIntSafe(
                        mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        )
                    )
                }
                metadata.width = width
                metadata.height = height
                metadata.orientation = rotation
                // The rotation variable is reused here to hold the duration string, after its
                // rotation value has already been copied into metadata.orientation.
                rotation = mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                metadata.duration = CommonUtils.parseLongSafe(rotation)
            } catch (th: Exception) {
                th.printStackTrace()
            } finally {
                // The retriever is released on every path, including after a failure, and a
                // failing release is printed rather than propagated.
                try {
                    mediaMetadataRetriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return metadata
        }

        // Same data-source handling as getMediaMetadata but only the duration is read, so width,
        // height and orientation keep their FileMetadata defaults.
        fun getVideoMetadata(context: Context, mediaUrl: String?): FileMetadata {
            val metadata = FileMetadata()
            if (CommonUtils.isHttpUrl(mediaUrl)) {
                return metadata
            }
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                if (CommonUtils.isContentUri(mediaUrl)) {
                    mediaMetadataRetriever.setDataSource(context, Uri.parse(mediaUrl))
                } else {
                    mediaMetadataRetriever.setDataSource(mediaUrl)
                }
                val rotation = mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                metadata.duration = CommonUtils.parseLongSafe(rotation)
            } catch (th: Exception) {
                th.printStackTrace()
            } finally {
                try {
                    mediaMetadataRetriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return metadata
        }

        // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and
        // allocates no pixels, so even large images are measured cheaply.
        fun getImageSize(context: Context, imageUrl: String?): FileMetadata {
            val metadata = FileMetadata()
            if (CommonUtils.isHttpUrl(imageUrl)) {
                return metadata
            }
            var inputStream: InputStream? = null
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true

                inputStream = if (CommonUtils.isContentUri(imageUrl)) {
                    context.contentResolver.openInputStream(Uri.parse(imageUrl))
                } else {
                    FileInputStream(imageUrl)
                }

                // If the stream cannot be decoded, BitmapFactory leaves outWidth and outHeight at
                // -1, and those values are copied into the metadata as they are.
                BitmapFactory.decodeStream(inputStream, null, options)
                metadata.width = options.outWidth
                metadata.height = options.outHeight
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The stream is closed in finally whether it came from the content resolver or the
                // file system, and also when opening it failed and it is still null.
                kotlin.jvm.internal.SharedHelpers.closeQuietly(inputStream)
            }
            return metadata
        }

        // The lookup goes from the URL extension in lowercase, to the JDK file-name map on the
        // last path segment, to a fixed "image/jpeg" when both return nothing, so the result is
        // never null or empty.
        fun getMimeType(filePath: String): String {
            val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            var mimeType = mimeTypeMap.getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            if (TextUtils.isEmpty(mimeType)) {
                val file = File(filePath)
                val fileNameMap = URLConnection.getFileNameMap()
                mimeType = fileNameMap.getContentTypeFor(file.name)
            }
            if (TextUtils.isEmpty(mimeType)) {
                return "image/jpeg"
            }
            return mimeType!!
        }

        // True only when the height is more than three times the width; for example, 100x301 is
        // extreme but 100x300 is not, and any non-positive dimension gives false.
        fun isExtremeRatio(width: Int, height: Int): Boolean {
            return if (width > 0 && height > 0) {
                height > width * 3
            } else {
                false
            }
        }

        // The cases below avoid computing last + 1 when last is Int.MAX_VALUE, which would
        // overflow the exclusive upper bound.
        fun randomIntInRange(range: IntStepRange): Int {
            val first = range.first
            // A range is empty when first > last, for example 5..4.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            if (last < Int.MAX_VALUE) {
                return CoroutineDispatchers.random.nextInt(first, last + 1)
            }
            if (first > Int.MIN_VALUE) {
                // The range is shifted down by one and the result shifted back up; for example,
                // 5..Int.MAX_VALUE draws from [4, Int.MAX_VALUE) and adds 1, giving
                // 5..Int.MAX_VALUE.
                return CoroutineDispatchers.random.nextInt(first - 1, last) + 1
            }
            // Only the full Int.MIN_VALUE..Int.MAX_VALUE range reaches here, and nextInt() without
            // bounds already covers every Int.
            return CoroutineDispatchers.random.nextInt()
        }

        // Starts the language preference screen with extra_open_main_after_finish set to true.
        fun openLanguagePrefer(activity: SplashActivity) {
            activity.startActivity(
                Intent(activity, LanguagePreferActivity::class.java).putExtra(
                    "extra_open_main_after_finish",
                    true
                )
            )
        }

        // Reads an animation-list drawable resource by parsing its compiled XML file, collecting
        // each item's duration and drawable entry name into FrameAnimationInfo.
        fun parseAnimationList(resId: Int): FrameAnimationInfo {
            val frameAnimationInfo = FrameAnimationInfo()
            val arrayList = ArrayList<FrameData>()
            val context = DqApplication.instance!!
            val resources = context.resources
            val typedValue = TypedValue()
            // Density 0 asks for the default density; with resolveRefs true, typedValue.string
            // holds the path of the resource file inside the package, which is then opened as XML.
            resources.getValueForDensity(resId, 0, typedValue, true)
            val str = typedValue.string.toString()

            if (TextUtils.isEmpty(str)) {
                return frameAnimationInfo
            }

            try {
                // Cookie 0 opens the file from the application's own package assets.
                val parser = context.assets.openXmlResourceParser(0, str)
                try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        val name = parser.name
                        if (name == "animation-list") {
                            val attributeCount = parser.attributeCount
                            var i = 0
                            while (i < attributeCount) {
                                val attributeName = parser.getAttributeName(i)
                                if (attributeName != null) {
                                    when (attributeName) {
                                        "version" -> {
                                            // Defaults used when an attribute cannot be read as
                                            // the requested type: version 1, oneshot false,
                                            // maxEntries 100, maxBytes 500 MiB.
                                            frameAnimationInfo.version = parser.getAttributeIntValue(i, 1)
                                        }

                                        "oneshot" -> {
                                            frameAnimationInfo.oneShot = parser.getAttributeBooleanValue(i, false)
                                        }

                                        "maxEntries" -> {
                                            frameAnimationInfo.maxEntries = parser.getAttributeIntValue(i, 100)
                                        }

                                        "maxBytes" -> {
                                            frameAnimationInfo.maxBytes = parser.getAttributeIntValue(i, 1024 * 1024 * 500)
                                        }
                                    }
                                }
                                i++
                            }
                        } else if (name == "item") {
                            // A new FrameData is added for every item tag, even if it carries
                            // neither duration nor drawable.
                            val frameData = FrameData()
                            val attributeCount2 = parser.attributeCount
                            var j = 0
                            while (j < attributeCount2) {
                                var duration: Int
                                val attributeName2 = parser.getAttributeName(j)
                                if (attributeName2 != null) {
                                    when (attributeName2) {
                                        "duration" -> {
                                            // A frame whose duration cannot be read as an int gets
                                            // 60.
                                            duration = 60
                                            frameData.duration =
                                                parser.getAttributeIntValue(j, duration)
                                        }

                                        "drawable" -> {
                                            val attributeValue2 = parser.getAttributeValue(j)
                                            if (TextUtils.isEmpty(attributeValue2)) {
                                                // This exception is caught by the outer catch, which
                                                // ends parsing and leaves frames unset.
                                                throw XmlPullParserException("the drawable is empty, need a drawable.")
                                            }
                                            // Compiled XML stores the reference as "@" plus a
                                            // decimal resource id, for example "@2131230800";
                                            // stripping "@" gives the id, and getResourceName
                                            // returns "package:type/entry", whose last
                                            // slash-separated part is kept as the drawable name.
                                            val nameParts = resources.getResourceName(
                                                Integer.parseInt(
                                                    attributeValue2.replace(
                                                        "@",
                                                        ""
                                                    )
                                                )
                                            ).split("/").dropLastWhile { it.isEmpty() }
                                            frameData.drawableName = nameParts[nameParts.size - 1]
                                        }
                                    }
                                }
                                j++
                            }
                            arrayList.add(frameData)
                        }
                    }
                    eventType = parser.next()
                }
                // Frames are assigned only after the whole document is read, so any parse error
                // leaves frameAnimationInfo.frames at its default value.
                frameAnimationInfo.frames = arrayList
                } finally {
                    // The parser is closed whether the loop finishes or throws.
                    parser.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
            }
            val pathParts = str.split("/").dropLastWhile { it.isEmpty() }
            // The name is taken from the resource path even when parsing failed; for example,
            // "res/drawable/loading.xml" gives "loading".
            frameAnimationInfo.name = pathParts[pathParts.size - 1].split(".")[0]
            return frameAnimationInfo
        }

        // Precedence: a non-negative localeCode wins, then a non-negative defaultLocationCode,
        // else the system default locale; only the first two paths go through setAppLocale and
        // save the choice to preferences.
        fun updateLocale(context: Context, localeCode: Int, defaultLocationCode: Int) {
            val reference: Reference<Context> = WeakReference(context)
            if (localeCode >= 0) {
                setAppLocale(reference.get()!!, LanguageUtil.getLocale(localeCode))
                return
            }
            if (defaultLocationCode >= 0) {
                setAppLocale(reference.get()!!, LanguageUtil.getLocale(defaultLocationCode))
                return
            }
            val currentContext = reference.get()!!
            val resources = currentContext.resources
            val configuration = resources.configuration
            val displayMetrics = resources.displayMetrics
            // The fallback applies Locale.getDefault() directly and does not write KEY_LOCALE.
            configuration.setLocale(Locale.getDefault())
            currentContext.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, displayMetrics)
        }

        // Upper bitCount bits of value, or 0 when bitCount is 0
        fun rotateRight(value: Int, distance: Int): Int {
            // A distance of 0 makes the shift 32, which Kotlin masks to 0, while the mask (-0 shr
            // 31) is 0, so the result is 0; for any distance from 1 to 32, -distance shr 31 is -1
            // and keeps all bits. Example: value 0xF0000000 with distance 4 gives 0xF.
            return (value ushr (32 - distance)) and ((-distance) shr 31)
        }

        // Reads the stream to its end into chunks of growing size; the stream is not closed here.
        @Throws(IOException::class)
        fun readAllBytes(inputStream: SourceInputStream): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // Integer.highestOneBit(0) is 0, so the first chunk is always 128 bytes.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))

            var totalBytesRead = 0
            // Each chunk is filled completely before the next one is allocated, and the loop stops
            // at end of stream or once maxArraySize bytes have been read.
            while (totalBytesRead < maxArraySize) {
                var bytesReadInCurrentBuffer = 0
                val bytesToAddInBuffer = minOf(bufferSize, maxArraySize - totalBytesRead)
                val chunk = ByteArray(bytesToAddInBuffer)
                buffers.add(chunk)

                while (bytesReadInCurrentBuffer < bytesToAddInBuffer) {
                    val bytesRead = inputStream.read(chunk, bytesReadInCurrentBuffer, bytesToAddInBuffer - bytesReadInCurrentBuffer)
                    if (bytesRead == -1) {
                        // End of stream: the last chunk may be only partly filled, and
                        // combineBuffers trims to totalBytesRead.
                        return combineBuffers(buffers, totalBytesRead)
                    }
                    bytesReadInCurrentBuffer += bytesRead
                    totalBytesRead += bytesRead
                }

                // Growth is four times while under 4096 and double after that, giving 128, 512,
                // 2048, 8192, 16384 and so on; the multiplication is done in Long and clamped so
                // it cannot wrap.
                val newSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = when {
                    newSize > Int.MAX_VALUE -> Int.MAX_VALUE
                    newSize < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> newSize.toInt()
                }
            }
            // At the cap, one extra byte is probed; if the stream still has data, the input cannot
            // fit in one array and an error is raised instead of silently truncating.
            if (inputStream.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, maxArraySize)
        }

        // Relies on every chunk except the last being completely full, which readAllBytes
        // guarantees, so bytes can be laid out in deque order.
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalBytesRead: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }

            var combinedBuffer = buffers.remove()
            if (combinedBuffer.size == totalBytesRead) {
                // A single, exactly filled chunk is returned as is, without copying.
                return combinedBuffer
            }

            var remainingBytes = totalBytesRead - combinedBuffer.size
            // Arrays.copyOf both truncates and extends. For example, 50 bytes read into a 128-byte
            // first chunk gives a 50-byte array and remainingBytes of -78, so the loop is skipped.
            // With 700 bytes, the 128-byte chunk is extended, 512 bytes come from the second chunk
            // and 60 from the third.
            combinedBuffer = Arrays.copyOf(combinedBuffer, totalBytesRead)

            while (remainingBytes > 0) {
                val currentBuffer = buffers.remove()
                val bytesToCopy = minOf(remainingBytes, currentBuffer.size)
                System.arraycopy(currentBuffer, 0, combinedBuffer, totalBytesRead - remainingBytes, bytesToCopy)
                remainingBytes -= bytesToCopy
            }

            return combinedBuffer
        }

        // Equals Int.MAX_VALUE minus 8, and bounds both the total bytes read and the size of the
        // combined array.
        private val maxArraySize: Int = 2147483639

        // Produces a CSS-style string with alpha scaled to 0..1 and three decimals; for example,
        // 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator a dot.
        fun colorToRgba(color: Int): String {
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        fun throwNullPointer() {
            throw NullPointerException()
        }

        fun throwNullPointerError() {
            throw NullPointerException()
        }

        // Only content URIs are deleted through the content resolver; file paths and other strings
        // are ignored, and failures such as a missing permission are printed and swallowed.
        fun deleteMediaByUri(context: Context, mediaUrl: String?) {
            try {
                if (CommonUtils.isContentUri(mediaUrl)) {
                    val uri = Uri.parse(mediaUrl)
                    context.contentResolver.delete(uri, null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Returns the position of the highest set bit: 1 gives 0, 64 gives 6, 0 gives -1, and any
        // negative value gives 31.
        fun highestBitIndex(value: Int): Int {
            return 31 - Integer.numberOfLeadingZeros(value)
        }

        fun getExternalMediaDirs(context: Context): Array<File> {
            return context.externalMediaDirs
        }

        fun getFlag(): Boolean {
            return flag
        }

        fun setFlag(boolean: Boolean) {
            flag = boolean
        }

        // The locale is saved as language, "$" and country combined by StringUtil.concat3, under
        // KEY_LOCALE in the private "PictureSpUtils" preferences, which are created lazily when
        // SpUtils has none yet.
        fun setAppLocale(context: Context, locale: Locale) {
            val languageCountry = StringUtil.concat3(locale.language, "\$", locale.country)
            if (SpUtils.sharedPreferences == null) {
                SpUtils.sharedPreferences = context.getSharedPreferences("PictureSpUtils", 0)
            }
            SpUtils.sharedPreferences!!.edit().putString("KEY_LOCALE", languageCountry).apply()
            val resources = context.resources
            val configuration = resources.configuration
            val currentLocale = configuration.locale
            // The save above happens even when the locale is already current; only the
            // configuration update is skipped in that case.
            if (equalsNullable(currentLocale.language, locale.language) &&
                equalsNullable(currentLocale.country, locale.country)) {
                return
            }
            val metrics = resources.displayMetrics
            // Resources are updated in place, so later lookups through this context's resources
            // use the new locale.
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, metrics)
        }

        fun emptyRangeMessage(from: Number, until: Number): String {
            return "Random range is empty: [$from, $until)."
        }

        // Throws when the half-open range [from, until) has no values, for example from 5 and
        // until 5.
        fun checkIntRange(from: Int, until: Int) {
            if (until <= from) {
                throw IllegalArgumentException(emptyRangeMessage(from, until))
            }
        }

        fun checkLongRange(from: Long, until: Long) {
            if (until <= from) {
                throw IllegalArgumentException(emptyRangeMessage(from, until))
            }
        }

        fun hideSoftInput(activity: BaseActivity<*>) {
            val window = activity.window
            // peekDecorView returns null when the window's decor view has not been created yet,
            // and in that case nothing is done.
            val view = window.peekDecorView()
            view?.let {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Builds ContentResolver query arguments with the SQL-style keys; below API 26 the bundle
        // is returned empty.
        fun createQueryArgs(
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int,
            offset: Int,
            sortOrder: String?
        ): Bundle {
            val bundle = Bundle()
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26) {
                bundle.putString("android:query-arg-sql-selection", selection)
                bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
                bundle.putString("android:query-arg-sql-sort-order", sortOrder)
                // The limit key is only added from API 30 on, and its value combines limit and
                // offset, for example "20 offset 40".
                if (sdkInt >= 30) {
                    bundle.putString("android:query-arg-sql-limit", "$limit offset $offset")
                }
            }
            return bundle
        }

        // Two nulls are equal, a single null is unequal; the length comparison returns early
        // before the full content comparison.
        fun equalsNullable(s1: String?, s2: String?): Boolean {
            if (s1 === s2) return true
            if (s1 == null || s2 == null || s1.length != s2.length) return false
            return s1 == s2
        }
    }
}
