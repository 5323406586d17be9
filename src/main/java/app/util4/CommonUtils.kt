/*
 * Groups stateless static helpers in a companion object: launching the reply screen, building a
 * logout dialog with arguments, string and MIME-type prefix checks, number parsing that tolerates
 * bad input, file and stream plumbing, an HDR10 display check and reflection wrappers. The helpers
 * share no state, and each reads only its arguments. Each reflection wrapper first asks CrashGuard
 * whether this class is guarded and returns null if so. They report unexpected throwables to
 * CrashGuard instead of throwing, so callers must be ready for null results.
 */
package app.util4

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.system.ErrnoException
import android.system.Os
import android.text.TextUtils
import android.view.Display
import android.view.MotionEvent
import android.view.ViewGroup
import com.nornelix.base.dialog.LogOutDialogFragment
import com.nornelix.daqiandy.ui.message.reply.MessageReplyActivity
import app.crash.CrashGuard
import com.ethanhua.skeleton.ViewSkeletonScreen.Builder as SkeletonBuilder
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class CommonUtils {
    companion object {
        @JvmStatic
        fun startMessageReplyActivity(context: Context?, categoryId: Long?, title: String?) {
            val intent = Intent(context, MessageReplyActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("title", title)
            // A null context is not supported and ends in an exception rather than being ignored.
            context!!.startActivity(intent)
        }

        @JvmStatic
        fun createDialogWithArgs(arg0: String?): LogOutDialogFragment {
            val fragment = LogOutDialogFragment()
            val args = Bundle()
            args.putString("mArg0", arg0)
            // Arguments are set through a Bundle rather than a constructor, so Android can restore
            // them when it recreates the fragment.
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun isContentUri(uri: String?): Boolean {
            return if (TextUtils.isEmpty(uri)) {
                false
            } else uri!!.startsWith("content://")
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set in event.source. With an event source of 0x1002,
            // source 0x1002 gives true, but 0x2002 gives false because 0x1002 and 0x2002 give
            // 0x0002. A source of 0 always matches.
            return (event.source and source) == source
        }

        @JvmStatic
        fun startsWithBytes(
            bytes: ByteArray,
            start: ByteArray?
        ): Boolean {
            // A null prefix is false, while an empty prefix is true because the loop never runs.
            if (start == null) {
                return false
            }
            // This length check keeps the loop from indexing past the end of bytes.
            if (bytes.size < start.size) {
                return false
            }
            for (i in start.indices) {
                if (bytes[i] != start[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened element by element into a new array, so [1, 2] becomes [1L,
            // 2L].
            if (serializable is IntArray) {
                val result = LongArray(serializable.size)
                for (i in serializable.indices) {
                    result[i] = serializable[i].toLong()
                }
                return result
            }
            if (serializable is LongArray) {
                // A LongArray is returned as the same instance, so the caller shares it. Null and
                // any other Serializable give null.
                return serializable
            }
            return null
        }

        @JvmStatic
        fun prepareDirectoryFile(
            directory: String?,
            fileName: String?
        ): File {
            val appRoot: File = File(directory)
            // A plain file at the directory path is deleted so mkdirs can create the directory
            // there. The results of delete and mkdirs are ignored, so the returned File may sit in
            // a directory that does not exist. A null directory makes the File constructor throw.
            if (appRoot.isFile) {
                appRoot.delete()
            }
            if (!appRoot.exists()) {
                appRoot.mkdirs()
            }
            return File(appRoot, fileName)
        }

        @JvmStatic
        fun prepareTempFile(
            directory: String?,
            fileName: String
        ): File {
            val appRoot: File = File(directory)
            if (appRoot.isFile) {
                appRoot.delete()
            }
            if (!appRoot.exists()) {
                appRoot.mkdirs()
            }
            // Only the path is built and no file is created; "a.mp4" becomes "a.mp4.temp".
            return File(appRoot, "$fileName.temp")
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ignored: Exception) {
                    // ignore
                }
            }
        }

        @JvmStatic
        fun closeFdQuietly(fd: FileDescriptor?) {
            try {
                // Only ErrnoException is swallowed.
                Os.close(fd)
            } catch (ignored: ErrnoException) {
                // ignore
            }
        }

        @JvmStatic
        fun supportsHdr(context: Context): Boolean {
            // "display" is the name behind Context.DISPLAY_SERVICE. The result is true only when
            // the default display reports HDR and lists HDR10 among its types, so a display that
            // offers only HLG gives false.
            val dm: DisplayManager? = context.getSystemService("display") as DisplayManager?
            val defaultDisplay: Display? =
                dm?.getDisplay(Display.DEFAULT_DISPLAY)
            if (defaultDisplay != null && defaultDisplay.isHdr()) {
                val capabilities: Display.HdrCapabilities =
                    defaultDisplay.getHdrCapabilities()
                for (supportedHdrType: Int in capabilities.getSupportedHdrTypes()) {
                    if (supportedHdrType == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(`is`: InputStream, os: OutputStream) {
            // Each pass writes only the length actually read, so a short final chunk is not
            // padded. The loop ends when read returns -1. Neither stream is flushed or closed
            // here.
            val buffer: ByteArray = ByteArray(8192)
            var length: Int
            while (`is`.read(buffer).also { length = it } != -1) {
                os.write(buffer, 0, length)
            }
        }

        @JvmStatic
        fun parseDoubleSafe(value: String?): Double {
            return try {
                // A null value becomes the text "null", fails to parse and gives 0.0. The trim
                // strips spaces and control characters, so " 3.5 " gives 3.5 and "abc" gives 0.0.
                // A real "0" and a bad string look alike to the caller.
                value.toString().trim { it <= ' ' }.toDouble()
            } catch (e: Exception) {
                0.0
            }
        }

        @JvmStatic
        fun toStringSafe(number: Number?): String {
            return try {
                // A null number throws inside the try and comes back as "".
                number!!.toString()
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun parseIntSafe(obj: Any?): Int {
            return if (obj != null) {
                try {
                    val value: String = obj.toString().trim { it <= ' ' }
                    // Text after the last dot is cut off, which truncates toward zero: "12.7"
                    // gives 12 and "-3.9" gives -3. "1.2.3" becomes "1.2", fails and gives 0. The
                    // Double 1e10 prints as "1.0E10", which becomes "1", so the result is 1.
                    // Out-of-range text such as "3000000000" gives 0.
                    if (value.contains(".")) {
                        value.substring(
                            0, value.lastIndexOf(
                                "."
                            )
                        ).toInt()
                    } else {
                        value.toInt()
                    }
                } catch (e: Exception) {
                    0
                }
            } else 0
        }

        @JvmStatic
        fun parseLongSafe(obj: Any?): Long {
            return if (obj != null) {
                try {
                    val value: String = obj.toString().trim { it <= ' ' }
                    // The same rules as parseIntSafe apply with the Long range, so "3000000000"
                    // gives 3000000000L and "7.99" gives 7.
                    if (value.contains(".")) {
                        value.substring(
                            0, value.lastIndexOf(
                                "."
                            )
                        ).toLong()
                    } else {
                        value.toLong()
                    }
                } catch (e: Exception) {
                    0L
                }
            } else 0L
        }

        @JvmStatic
        fun invokeMethod(
            klass: Class<*>,
            instance: Any?,
            method: Method,
            vararg parameters: Any?
        ): Any? {
            if (CrashGuard.isGuarded(CommonUtils::class.java)) {
                return null
            }
            return try {
                // klass.cast throws ClassCastException when instance is not a klass, and the outer
                // catch reports it and returns null.
                val `object` = if (instance == null) null else klass.cast(instance)
                try {
                    // IllegalAccessException and InvocationTargetException fall through to null
                    // without a report. Other failures, such as a wrong argument count, reach the
                    // outer catch and are reported. A void method also yields null.
                    return method.invoke(`object`, *parameters)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }
                null
            } catch (e: Throwable) {
                CrashGuard.reportCrash(CommonUtils::class.java, e)
                null
            }
        }

        @JvmStatic
        fun isVideoMimeType(mimeType: String?): Boolean {
            // These MIME checks are case-sensitive prefix tests on the major type, so "video/mp4"
            // matches and "Video/mp4" does not.
            return mimeType != null && mimeType.startsWith("video")
        }

        @JvmStatic
        fun isAudioMimeType(mimeType: String?): Boolean {
            return mimeType != null && mimeType.startsWith("audio")
        }

        @JvmStatic
        fun isImageMimeType(mimeType: String?): Boolean {
            return mimeType != null && mimeType.startsWith("image")
        }

        @JvmStatic
        fun isBmpMimeType(mimeType: String?): Boolean {
            return if (TextUtils.isEmpty(mimeType)) {
                false
            } else {
                // The three prefixes accept the standard, Microsoft and WAP spellings of bitmap
                // types.
                mimeType!!.startsWith("image/bmp")
                        || mimeType.startsWith("image/x-ms-bmp") || mimeType.startsWith("image/vnd.wap.wbmp")
            }
        }

        @JvmStatic
        fun isGifMimeType(mimeType: String?): Boolean {
            // Only these two exact spellings match, so "image/Gif" or "image/gif; x=1" gives
            // false.
            return mimeType != null && (mimeType == "image/gif" || mimeType == "image/GIF")
        }

        @JvmStatic
        fun isHttpUrl(mimeType: String?): Boolean {
            return if (TextUtils.isEmpty(mimeType)) {
                false
            } else {
                mimeType!!.startsWith("http")
                        || mimeType.startsWith("https")
            }
        }

        @JvmStatic
        fun createViewWrapper(legacyLayout: ViewGroup): SkeletonBuilder {
            // The builder is returned unconfigured; the caller sets its options and shows it.
            return SkeletonBuilder(legacyLayout)
        }

        @JvmStatic
        fun loadClassSafely(className: String?): Class<*>? {
            if (CrashGuard.isGuarded(CommonUtils::class.java)) {
                return null
            }
            return try {
                // Class.forName also initializes the class. A failing static initializer, or a
                // null name, lands in the Throwable branch and is reported, while a missing class
                // alone gives null without a report.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                CrashGuard.reportCrash(CommonUtils::class.java, e)
                null
            }
        }

        @JvmStatic
        fun commonGetMethod(
            klass: Class<*>?,
            name: String?,
            vararg parameterTypes: Class<*>?
        ): Method? {
            if (CrashGuard.isGuarded(CommonUtils::class.java)) {
                return null
            }
            return try {
                // getMethod finds only public methods, inherited ones included. A null klass fails
                // at !! and is reported.
                klass!!.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashGuard.reportCrash(CommonUtils::class.java, e)
                null
            }
        }

        @JvmStatic
        fun commonGetDeclaredMethod(
            klass: Class<*>,
            name: String?,
            vararg parameterTypes: Class<*>?
        ): Method? {
            if (CrashGuard.isGuarded(CommonUtils::class.java)) {
                return null
            }
            return try {
                // getDeclaredMethod finds methods of any visibility, but only those declared on
                // klass itself and not on its superclasses.
                klass.getDeclaredMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashGuard.reportCrash(CommonUtils::class.java, e)
                null
            }
        }
    }
}
