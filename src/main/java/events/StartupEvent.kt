package events

import app.startup2.StartupTracker

/**
 * A mark on the cold start being measured, applied on the main thread by [StartupTracker.track].
 * [code] 15: the splash banner was shown, which the cold-start report sends as splash_ad_shown.
 * A mark without a session is dropped.
 */
class StartupEvent(@JvmField val code: Int) : () -> Unit {
    override fun invoke() {
        val session = StartupTracker.holder.session ?: return
        if (code == SPLASH_BANNER_SHOWN) {
            session.splashAdShown = true
        }
    }

    companion object {
        const val SPLASH_BANNER_SHOWN = 15
    }
}
