package ads

/**
 * The one place that a screen which sells from a self-operated ad tells of a finished purchase:
 * whoever waits for it sets [purchaseListener].
 */
class AdsManager private constructor() {

    fun interface PurchaseListener {
        fun onPurchased()
    }

    var purchaseListener: PurchaseListener? = null

    companion object {
        private val instance = AdsManager()

        @JvmStatic
        fun getInstance(): AdsManager = instance
    }
}
