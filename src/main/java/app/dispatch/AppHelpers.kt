/*
 * Stateless helpers gathered in one object: integer arithmetic in fixed evaluation orders, string
 * and StringBuilder assembly for log text, thin forwards to membership, resource, logging and
 * analytics singletons, and a switch that attaches, detaches, shows or hides a view. Nothing is
 * stored between calls, so the functions can be used in any order, and the @JvmStatic ones are
 * also callable as static methods from Java.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.BundleParamsFunction
import app.camera3.ByteRateFormatter
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.utils.RegionUtils

object AppHelpers {

    /**
     * Evaluates left to right with integer division first, so the remainder is dropped before
     * multiplying: (7, 2, 3, 1) gives 7/2=3, 3*3=9, 9+1=10; b of 0 throws ArithmeticException.
     */
    fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = a / b * c + d

    @JvmStatic
    fun isMemberActive(): Boolean {
        return VipManager.lazyHolder.value.isVipValid()
    }

    /**
     * Multiplies before dividing, so (7, 2, 3, 1) gives 14/3=4, plus 1 is 5; a*b wraps silently on
     * Int overflow, and c of 0 throws ArithmeticException.
     */
    fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d

    fun applyVisibility(visibility: Int, view: View, container: ViewGroup) {
        // The value is mapped through ByteRateFormatter.ordinal, and only results 0 to 3 act: 0
        // detaches the view, 1 attaches and shows it, 2 sets GONE and 3 sets INVISIBLE; any other
        // result leaves the view untouched.
        val mode = ByteRateFormatter.ordinal(visibility)
        when (mode) {
            0 -> {
                (view.parent as? ViewGroup)?.let { parent ->
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                        view.toString()
                        parent.toString()
                    }
                    // Only a view whose parent is a ViewGroup is removed; a view with no such
                    // parent is left alone.
                    parent.removeView(view)
                }
            }
            1 -> {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                // Adding is skipped when the view already has a ViewGroup parent, because addView
                // on a view that still has a parent throws IllegalStateException; such a view
                // stays where it is and is only made visible.
                if (view.parent !is ViewGroup) {
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                        view.toString()
                        container.toString()
                    }
                    container.addView(view)
                }
                view.visibility = View.VISIBLE
            }
            2 -> {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                view.visibility = View.GONE
            }
            3 -> {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    view.toString()
                }
                view.visibility = View.INVISIBLE
            }
        }
    }

    fun computeLinear(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d

    /**
     * Consumes one element and returns, without throwing, a new ClassCastException for the caller
     * to throw; an exhausted iterator makes next() throw NoSuchElementException instead.
     */
    fun castFailure(iterator: Iterator<*>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }

    fun concatMixed(a: Int, b: Int, s1: String, s2: String): String = "$s1$a$s2$b"

    fun concatFive(num: Int, idx: Int, p1: String, p2: String, p3: String): String = "$p1$num$p2$idx$p3"

    fun concatLong(value: Long, prefix: String, suffix: String): String {
        return "$prefix$value$suffix"
    }

    fun getAppString(app: AppContextHelper, resId: Int): String = AppContextHelper.getApp().getString(resId)

    /**
     * The suffix comes first and the class renders through Class.toString, so (String::class.java,
     * "x") gives "xclass java.lang.String".
     */
    fun concatClass(label: Class<*>, suffix: String): String = "$suffix$label"

    fun appendClassName(activity: Any, prefix: String, builder: StringBuilder): String {
        builder.append(activity::class.java)
        builder.append(prefix)
        return builder.toString()
    }

    fun concatFragment(base: String, fragment: Fragment, suffix: String): String {
        return "$base$fragment$suffix"
    }

    /**
     * Kotlin's String?.plus writes a null operand as "null", so (null, "x") gives "nullx";
     * concatTriple's template does the same.
     */
    fun concatPair(p1: String?, p2: String?): String = p1 + p2

    fun concatTriple(p1: String?, p2: String?, p3: String?): String = "$p1$p2$p3"

    fun concatQuad(a: String, b: String, c: String, d: String): String = a + b + c + d

    fun appendIntChar(builder: StringBuilder, value: Int, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun appendStringChar(builder: StringBuilder, value: String, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun appendStrings(builder: StringBuilder, first: String, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    fun newBuilderIntStrings(number: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    /**
     * The number goes after the first three strings: (5, "a", "b", "c", "d") builds "abc5d".
     */
    fun newBuilderMixed(num: Int, p1: String, p2: String, p3: String, p4: String): StringBuilder = StringBuilder(p1).append(p2).append(p3).append(num).append(p4)

    @JvmStatic
    fun newBuilderLong(value: Long, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun newBuilderLongs(longVal: Long, p1: String, p2: String, p3: String): StringBuilder = StringBuilder(p1).append(longVal).append(p2).append(p3)

    @JvmStatic
    fun logIntMessage(value: Int, prefix: String) {
        AppHelper.logInfoTagged("$prefix$value")
    }

    /** [logIntMessage] under the name the player's recommend countdown calls. */
    @JvmStatic
    fun logWithValue(value: Int, prefix: String) = logIntMessage(value, prefix)

    /** [concatFive] under the name the filter's SelectCondition calls: "$p1$first$p2$second$p3". */
    @JvmStatic
    fun formatPair(first: Int, second: Int, p1: String, p2: String, p3: String): String = concatFive(first, second, p1, p2, p3)

    @JvmStatic
    fun logEvent(bundle: Bundle, logger: LogEventManager, event: String) {
        logger.logEvent(event, BundleParamsFunction(1, bundle))
    }

    fun appendThree(builder: StringBuilder, p1: String, p2: String, p3: String) {
        builder.append(p1)
        builder.append(p2)
        builder.append(p3)
    }

    fun setFormattedText(args: Array<out Any?>?, count: Int, format: String?, view: TextView) {
        // copyOf(count) trims the arguments to count or pads them with nulls, which the formatter
        // prints as "null"; a null format or args throws NullPointerException, too few arguments
        // for the format's specifiers throws MissingFormatArgumentException, and formatting uses
        // the default locale.
        view.text = String.format(format!!, *args!!.copyOf(count))
    }

    /** True when the user has no valid membership, as every caller reads it (the no-VIP card, the VIP episode lock). */
    fun isMemberValid(): Boolean {
        return !VipManager.lazyHolder.value.isVipValid()
    }

    fun isNetworkConnected(app: AppContextHelper): Boolean {
        return RegionUtils.isIndiaPriority(AppContextHelper.getApp())
    }
}
