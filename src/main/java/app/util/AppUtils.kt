/*
 * Groups unrelated static helpers in the companion object of an abstract class whose only abstract
 * member is dispose. The helpers cover view animation and insets, hex and digit-string formatting,
 * key strings, launching the live match screen, thread checks and sorting thrown errors by kind.
 * Most helpers stand alone: runOnMainThread and assertMainThread both rely on isMainThread, and
 * flag and appContext are global mutable fields that nothing here reads.
 */
package app.util

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.fragment.app.FragmentContainerView

import banner.BannerClickHandler

import checks.StateChecks

import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity

abstract class AppUtils {
    abstract fun dispose()

    companion object {
        // Nullable and settable from any caller; @JvmField exposes it to Java as a plain static
        // field with no accessor.
        @JvmField
        var flag: Boolean? = null

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun applyWindowInsets(listener: View.OnApplyWindowInsetsListener, fragmentContainerView: FragmentContainerView, windowInsets: WindowInsets): WindowInsets {
            return listener.onApplyWindowInsets(fragmentContainerView, windowInsets)
        }

        @JvmStatic
        fun animateFlip(view: ImageView, flag: Boolean) {
            // A true flag turns the view from 0 to 180 degrees, and false turns it back from 180
            // to 0, over 250 ms at constant speed.
            val animator = ObjectAnimator.ofFloat(view, "rotation", if (flag) 0f else 180f, if (flag) 180f else 0f)
            animator.duration = 250L
            animator.interpolator = LinearInterpolator()
            animator.start()
        }

        @JvmStatic
        fun sneakyThrow(t: Throwable): Nothing {
            throw t
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            bytes.forEach { byte ->
                val value: Int = byte.toInt() and 0xFF
                val s = "0123456789ABCDEF"
                sb.append(s[value ushr 4])
                sb.append(s[value and 15])
            }
            return sb.toString()
        }

        @JvmStatic
        fun startSportLiveActivity(context: Context, matchType: Int, matchId: Long) {
            val intent = Intent(context, SportLiveTVActivity::class.java)
            intent.putExtra("matchType", matchType)
            intent.putExtra("matchId", matchId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun isMeteredNetwork(connectivityManager: ConnectivityManager): Boolean{
           return connectivityManager.isActiveNetworkMetered
        }
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }
        @JvmStatic
        fun runOnMainThread(r: Runnable) {
            // On the main thread the runnable runs at once; elsewhere it is queued on the main
            // looper, and the result of post, which is false if the looper is quitting, is handed
            // to StateChecks.ensure.
            if (isMainThread()) {
                r.run()
            } else {
                StateChecks.ensure("Unable to post to main thread", Handler(Looper.getMainLooper()).post(r))
            }
        }

        @JvmStatic
        fun assertMainThread() {
            StateChecks.ensure("Not in application's main thread", isMainThread())
        }
        @JvmStatic
        fun postEvent(listener: BannerClickHandler, n: Int, j: Long?) {
            // Forwards both values unchanged and always passes null as the third argument.
            listener.handleBannerClick(n, j, null)
        }

        @JvmStatic
        fun rotateDigits(n: Long): String {
            val bubuY = n.toString()
            var digitSum = 0
            // Sums the decimal digits; for example 123456789012 gives 48, so sum is 49 and m is 1.
            bubuY.map { digitSum += Integer.parseInt(it.toString()) }
            val sum = digitSum + 1
            val m = sum % 8
            // Needs at least 12 - m characters, otherwise substring throws. With m = 1, the first
            // 11 characters "12345678901" are kept and the last character "2" is moved to the
            // front, giving "212345678901". For a 12-digit input this rotates the last m digits to
            // the front.
            val substring1 = n.toString().substring(0, 12 - m)
            val substring2 = n.toString().substring(n.toString().length - m, n.toString().length)
            return substring2 + substring1
        }

        @JvmStatic
        fun requireNonNegative(j: Long, str: String) {
            if (j < 0) {
                // Zero passes; for example -1 with "offset" throws "offset (-1) must be >= 0".
                throw IllegalArgumentException("$str ($j) must be >= 0")
            }
        }

        @JvmStatic
        fun buildKey(id : Int , m_type : Long?):String{
            // A null m_type is written as the text "null", so buildKey(3, null) gives "3_null" and
            // buildKey(3, 7) gives "3_7"; the multiplied variant gives "30_7".
            return "${id}_$m_type"
        }
        @JvmStatic
        fun buildMultipliedKey(id : Int , m_type : Long?):String{
            return "${id*10}_$m_type"
        }
        @JvmStatic
        fun build500Key( m_type : String):String{
            return "500_$m_type"
        }
        @JvmStatic
        fun build205Key( m_type : Long?):String{
            return "205_$m_type"
        }
        /**
         * 判断错误是否为未佈置错误。
         *
         * @param throwable 未佈置错误
         * @return 如果是未佈置错误，则为 true，否则为 false
         */
        @JvmStatic
        fun isNotProvisionedError(throwable: Throwable): Boolean {
            // Matches only on API 34, and only by finding the JVM descriptor of the exception's
            // constructor in the error message.
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    throwable is NoSuchMethodError &&
                    throwable.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
        }

        /**
         * 判断错误是否为资源繁忙错误（Android U）。
         * @return 如果是资源繁忙错误，则为 true，否则为 false
         */
        @JvmStatic
        fun isResourceBusyError(throwable: Throwable): Boolean {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    throwable is NoSuchMethodError &&
                    throwable.message?.contains("Landroid/media/ResourceBusyException;.<init>(") ==
                    true
        }

        @JvmStatic
        fun isProcessCanceled(t: Throwable): Boolean {
            // Compares by name string rather than by class reference, so the check needs no such
            // class on the classpath, and walking the superclasses also matches subclasses.
            val canonicalName = "com.intellij.openapi.progress.ProcessCanceledException"
            var clazz: Class<*>? = t.javaClass
            do {
                // The first pass cannot hit null, because javaClass of a non-null Throwable always
                // exists.
                if (clazz!!.canonicalName == canonicalName) {
                    return true
                }
                clazz = clazz.superclass
            } while (clazz != null)
            return false
        }
    }
}
