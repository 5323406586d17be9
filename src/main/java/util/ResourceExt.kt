package util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

/** This many dp in pixels, at the screen's density. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun Context.getContextColor(id: Int): Int = ContextCompat.getColor(this, id)
