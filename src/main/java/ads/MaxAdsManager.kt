package ads

/**
 * Stand-in for the MAX ad network's manager: the application only touches [instance] to start
 * it; no ad network is reached here, so creating it is all it does.
 */
class MaxAdsManager private constructor() {
    companion object {
        val instance: MaxAdsManager by lazy { MaxAdsManager() }
    }
}
