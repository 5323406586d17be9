package com.nornelix.daqiandy.ui.vip

// Shared three-argument callback; index selects which target it acts on.
class TextTripleBinder(private val target: Any, private val index: Int) :
        Function3<Any?, Any?, Any?, Unit> {

        override fun invoke(first: Any?, second: Any?, third: Any?) {
            // Indexes 0 and 1 expect the countdown's hour, minute and second, shown with two digits,
            // for the activity or the layout. Any other index casts target to a Throwable callback
            // and passes it first. A mismatched type throws ClassCastException.
            when (index) {
                0 -> {
                    val activity = target as PremiumPurchaseWebViewActivity
                    activity.binding.benefitHour.text = "%02d".format(first as Int)
                    activity.binding.benefitMinute.text = "%02d".format(second as Int)
                    activity.binding.benefitSecond.text = "%02d".format(third as Int)
                }
                1 -> {
                    val layout = target as SpecialPriceMineLayout
                    layout.mLayoutMineVipLayoutBinding.benefitHour.text = "%02d".format(first as Int)
                    layout.mLayoutMineVipLayoutBinding.benefitMinute.text = "%02d".format(second as Int)
                    layout.mLayoutMineVipLayoutBinding.benefitSecond.text = "%02d".format(third as Int)
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val callback = target as (Throwable) -> Unit
                    callback(first as Throwable)
                }
            }
        }
    }
