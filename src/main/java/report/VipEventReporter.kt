package report

import app.analytics.EventTracker

/** The purchase page's events, by their EventTracker numbers. */
object VipEventReporter {
    /** A payment-page event of [type] for the page's entry [jumpType]. */
    @JvmStatic
    fun reportPurchase(type: Int, jumpType: Int, filmName: String?, movieId: Long?, flags: Int) {
        EventTracker.trackPaymentEvent(type, jumpType)
    }

    /** A chosen payment channel: its title and the plan count. */
    @JvmStatic
    fun reportChannel(type: Int, jumpType: Int, filmName: String?, channel: String?, plan: Long, movieId: Long?) {
        EventTracker.trackPaymentEvent(type, jumpType, inviteCode = channel.orEmpty(), earnCount = plan)
    }

    /** The change-of-mind (leave) popup. */
    @JvmStatic
    fun reportChangeOfMind(type: Int) {
        EventTracker.logVipLeave(type)
    }

    /** The page seen by a user who is not logged in. */
    @JvmStatic
    fun reportGuest(type: Int) {
        EventTracker.trackPremiumLoginPrompt(type)
    }

    /** The paid result shown on the page. */
    @JvmStatic
    fun reportResult(type: Int) {
        EventTracker.trackPaymentEvent(11, type)
    }
}
