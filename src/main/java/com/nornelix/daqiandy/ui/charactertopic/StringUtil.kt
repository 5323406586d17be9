/*
 * Stateless helpers that map small integer codes to fixed names, do small arithmetic and list
 * lookups, and build strings, log lines and map entries from their arguments. Builder helpers
 * write into the caller's StringBuilder, so text piles up across calls, and those returning a
 * String return everything the builder holds. Nulls that are appended or concatenated appear as
 * the text "null".
 */
package com.nornelix.daqiandy.ui.charactertopic

import com.nornelix.daqiandy.app.AppContextHelper
import java.util.Locale
import app.logging2.AppHelper

object StringUtil {
    /**
     * Maps 1 through 9 to fixed names, so 3 gives "TOP" and 9 gives "CENTER_Y". Any other value, 0
     * included, throws NullPointerException.
     */
    @JvmStatic
    fun anchorName(i: Int): String = if (i == 1) "NONE"
        else if (i == 2) "LEFT"
        else if (i == 3) "TOP"
        else if (i == 4) "RIGHT"
        else if (i == 5) "BOTTOM"
        else if (i == 6) "BASELINE"
        else if (i == 7) "CENTER"
        else if (i == 8) "CENTER_X"
        else if (i != 9) throw NullPointerException() else "CENTER_Y"

    /**
     * Maps 1 through 10 to token names. Unlike anchorName, any other value returns the text "null"
     * instead of throwing.
     */
    @JvmStatic
    fun jsonTokenName(i: Int): String = if (i == 1) "BEGIN_ARRAY"
        else if (i == 2) "END_ARRAY"
        else if (i == 3) "BEGIN_OBJECT"
        else if (i == 4) "END_OBJECT"
        else if (i == 5) "NAME"
        else if (i == 6) "STRING"
        else if (i == 7) "NUMBER"
        else if (i == 8) "BOOLEAN"
        else if (i == 9) "NULL"
        else if (i == 10) "END_DOCUMENT"
        else "null"

    /**
     * Subtracts f2 from f, scales the difference by f3 and adds f4, so 5, 1, 2, 3 gives (5 - 1) *
     * 2 + 3 = 11.
     */
    @JvmStatic
    
    fun lerp(
        f: Float,
        f2: Float,
        f3: Float,
        f4: Float,
    ): Float = (f - f2) * f3 + f4

    /**
     * Appends i to list as a side effect, then returns a + b no matter what i is, so (7, list, 2,
     * 3) adds 7 and returns 5.
     */
    @JvmStatic
    
    fun addAndSum(i: Int, list: ArrayList<Int>, a: Int, b: Int): Int = list.add(i).run { a + b }

    /**
     * Counts i from the end, so i = 1 gives the last element. i = 0, or i larger than the size,
     * throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun fromEnd(i: Int, list: ArrayList<*>): Any? = list[list.size - i]

    /**
     * Drops i1 leading and i trailing characters, so trimSubstring(1, 2, "abcdef") returns "cde".
     * It throws when the two together exceed the length.
     */
    @JvmStatic
    fun trimSubstring(i: Int, i1: Int, s: String): String = s.substring(i1, s.length - i)

    @JvmStatic
    
    fun concatInt(i: Int, s: String): String = s + i

    @JvmStatic
    fun concatIntString(i: Int, s: String, s2: String): String = s + i + s2

    @JvmStatic
    fun getStringResource(x: Any, i: Int, s: String): String {
        val app = AppContextHelper.getApp()
        return app.getString(i)
    }

    /**
     * concat2(null, "x") returns "nullx".
     */
    @JvmStatic
    
    fun concat2(
        s: String?,
        s2: String?,
    ): String = s + s2

    @JvmStatic
    fun concat3(s: String?, s2: String?, s3: String?): String = s + s2 + s3

    @JvmStatic
    fun concat4(s: String, s2: String, s3: String, s4: String): String = s + s2 + s3 + s4

    @JvmStatic
    fun buildAppend(builder: StringBuilder, i: Int, s: String): String {
        builder.append(s)
        builder.append(i)
        return builder.toString()
    }

    @JvmStatic
    fun buildAppend2(builder: StringBuilder, l: Long?, s: String): String {
        builder.append(l)
        builder.append(s)
        return builder.toString()
    }

    /**
     * Leaves builder untouched and puts s first, so a builder holding "b" with s "a" returns "ab".
     */
    @JvmStatic
    
    fun append2(
        builder: StringBuilder,
        s: String,
    ): String = StringBuilder(s).append(builder as Any).toString()

    @JvmStatic
    fun buildAppend3(builder: StringBuilder, s: String, i: Int, s1: String): String {
        builder.append(s)
        builder.append(i)
        builder.append(s1)
        return builder.toString()
    }

    /** Writes [label], [value] and then [nextLabel], whose value the caller appends next. */
    @JvmStatic
    fun appendLabeledLong(builder: StringBuilder, label: String, value: Long, nextLabel: String) {
        builder.append(label).append(value).append(nextLabel)
    }

    @JvmStatic
    fun buildAppend4(builder: StringBuilder, c: Boolean, s: String): String {
        builder.append(c)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun toLowerLocale(locale: Locale, s: String, s1: String, locale1: Locale, s2: String): String = s1.lowercase(locale1)

    @JvmStatic
    fun buildAppend6(s: String, c: String, w: String): StringBuilder {
        val builder = StringBuilder()
        builder.append(s)
        builder.append(c)
        builder.append(w)
        return builder
    }

    @JvmStatic
    fun Long.logWithPrefix(str: String): Unit = AppHelper.logInfoTagged(str + this)

    @JvmStatic
    fun buildAppend8(l: Long?, s: String, b: String, r: String, sb: StringBuilder): Unit = sb.append(l).append(s).append(b).append(r).let { }

    /**
     * Returns normally only for a null receiver, and any non-null value throws ClassCastException.
     */
    @JvmStatic
    
    fun Any?.thenIfIs() {
        if (this != null) throw ClassCastException()
    }

    @JvmStatic
    
    fun logWithTag(r: String, s: String?, c: String): Unit = logging.LogUtil.d(c, r + s)

    /** Logs the prefix followed by the value, e.g. ("id=", 5) logs "id=5". */
    @JvmStatic
    fun logLong(value: Long?, prefix: String) = AppHelper.logInfoTagged("$prefix$value")

    @JvmStatic
    
    fun StringBuilder.appendLong(s: String, l: Long, w: String) {
        this.append(s)
        this.append(l)
        this.append(w)
    }

    @JvmStatic
    
    fun appendBoth(builder: StringBuilder, l: List<*>, w: String, i: Int?, b: String) {
        builder.append(l)
        builder.append(w)
        builder.append(i)
        builder.append(b)
    }

    /**
     * Stores i as a decimal string under c3 and w under c. If c3 equals c, the second write
     * replaces the first and leaves w.
     */
    @JvmStatic
    
    fun putIntAndString(map: HashMap<String, String>, c3: String, c: String, i: Int, w: String) {
        map[c3] = i.toString()
        map[c] = w
    }
}
