package androidx.room

import logging.logDebug

/**
 * The home page's callbacks that hold nothing: kind 11 hears the top banner's in-library state
 * change (the page reads the value itself when it needs it), kind 12 takes a tap on the start
 * entry so that it doesn't fall through to the list below.
 */
class HomePageNoOpCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 11) {
            logDebug("home===bannerSelected===$value")
        }
    }
}
