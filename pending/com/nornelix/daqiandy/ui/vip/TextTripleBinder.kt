package com.nornelix.daqiandy.ui.vip

// Shared three-argument callback; index selects which target it acts on.
class TextTripleBinder(private val target: Any, private val index: Int) :
        Function3<Any?, Any?, Any?, Unit> {

        override fun invoke(first: Any?, second: Any?, third: Any?) {
            // Indexes 0 and 1 expect three Strings (hour, minute, second) for the activity or the
            // layout. Any other index casts target to a Throwable callback and passes it first. A
            // mismatched type throws ClassCastException.
            when (index) {
                0 -> {
                    val activity = target as PremiumPurchaseWebViewActivity
                    activity.binding.benefitHour.text = first as String
                    activity.binding.benefitMinute.text = second as String
                    activity.binding.benefitSecond.text = third as String
                }
                1 -> {
                    val layout = target as SpecialPriceMineLayout
                    layout.mLayoutMineVipLayoutBinding.benefitHour.text = first as String
                    layout.mLayoutMineVipLayoutBinding.benefitMinute.text = second as String
                    layout.mLayoutMineVipLayoutBinding.benefitSecond.text = third as String
                }
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    val callback = target as (Throwable) -> Unit
                    callback(first as Throwable)
                }
            }
        }
    }
