package com.nornelix.daqiandy.ui.vip


/**
 * The purchase page's top tip popup field, which nothing sets or reads; its type, VipTopTipPopup,
 * stands nowhere in the tree. It stays out of the build, unchanged.
 */
internal abstract class PremiumPurchaseWebViewActivityUnstarted {
    var topTipPopup: VipTopTipPopup? = null
}
