package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.utils.RegionUtils

/**
 * The activity dialog's purchase, resumed once the user has logged in: the pay dialog opens at
 * the price of the chosen period's discount (0 when it has none). [kind] 0 is the detail screen.
 */
class LoginPurchaseAction(
    private val bean: ActivitiesBean,
    private val period: Int?,
    private val activity: VideoContentActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val price = bean.getCurrentDiscountInfos(period)?.price ?: 0
        VideoContentActivity.showVipPaymentChannel(
            activity, RegionUtils.formatPrice(price.toDouble(), activity.application as DqApplication), bean, period
        )
    }
}
