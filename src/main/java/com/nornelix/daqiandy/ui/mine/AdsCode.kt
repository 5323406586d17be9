package com.nornelix.daqiandy.ui.mine

/** Ad location ids that the pages ask AdsConfig about by name. */
object AdsCode {
    /**
     * The home page's own ad entry (its ad title on the selected tab, which AdsConfig asks again
     * whenever the signed-in user changes).
     */
    const val HOME_PORTAL = 1082
}
