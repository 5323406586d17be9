package com.nornelix.daqiandy.ui.vip

import android.widget.TextView
import app.binding.BubbleVipLayoutBinding
import app.binding.SpecialPriceMineBinding
import com.hugewaves.vidiwave.R

/** The special-price card's original price, which the card strikes through. */
val SpecialPriceMineBinding.tvOriginalPrice: TextView get() = root.findViewById(R.id.tv_original_price)

/** The VIP bubble's tip, hidden while the bubble counts down the member's last days. */
val BubbleVipLayoutBinding.bubbleTip: TextView get() = root.findViewById(R.id.bubble_tip)
