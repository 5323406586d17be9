package com.nornelix.daqiandy.utils

import android.content.Context
import com.hugewaves.vidiwave.R

/** Checks on the running install of the app. */
object AppCheckUtils {
    /** Whether [context] belongs to this app's own package, the one its resources are built for. */
    fun isMatched(context: Context): Boolean = context.packageName == R::class.java.`package`?.name
}
