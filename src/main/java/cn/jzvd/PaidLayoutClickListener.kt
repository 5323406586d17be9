package cn.jzvd

import android.view.View
import app.binding.PaymentSuccessBinding
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseAction
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity

/**
 * A click on the purchase page's paid layout: kind 4 is its action button, which opens the order
 * history (the page's own order-history action).
 */
class PaidLayoutClickListener(
    private val activity: PremiumPurchaseWebViewActivity,
    private val binding: PaymentSuccessBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PremiumPurchaseAction(activity, 3).invoke()
    }
}
