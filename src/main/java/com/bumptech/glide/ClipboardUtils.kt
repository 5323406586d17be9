package com.bumptech.glide

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.nornelix.daqiandy.app.AppContextHelper

/** The app's clipboard helpers (copy, read, clear) and range clamps. */
object ClipboardUtils {
    private fun clipboard() =
        AppContextHelper.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** Copies text to the clipboard. */
    @JvmStatic
    fun copyText(text: String?) = clipboard().setPrimaryClip(ClipData.newPlainText(null, text))

    /** The clipboard's first text item, or "" when it holds none. */
    @JvmStatic
    fun getText(): String = clipboard().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""

    /** Empties the clipboard. */
    @JvmStatic
    fun clear() = clipboard().setPrimaryClip(ClipData.newPlainText(null, ""))

    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun coerceIn(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
