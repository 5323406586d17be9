package util

import app.logging2.AppHelper

/** The film page's state log. */
object AppUtils {
    @JvmStatic
    fun log(msg: String) = AppHelper.logInfoTagged(msg)
}
