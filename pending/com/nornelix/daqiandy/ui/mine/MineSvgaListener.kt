package com.nornelix.daqiandy.ui.mine

import android.view.View
import app.binding.FragmentMineBinding
import com.opensource.svgaplayer.d_2
import com.opensource.svgaplayer.l
import com.opensource.svgaplayer.x_2

/**
 * When the SVGA item loads, the view is made visible and given the item: earnMoneySvga for type 0,
 * giftAdd1 otherwise.
 */
class MineSvgaListener(
    private val fragment: MineFragment,
    private val type: Int
) : l {
    /**
     * The binding cast throws if binding is not a FragmentMineBinding.
     */
    override fun o(videoItem: x_2) {
        when (type) {
            0 -> {
                (fragment.binding as FragmentMineBinding).earnMoneySvga.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(d_2(videoItem))
                    d()
                }
            }

            else -> {
                (fragment.binding as FragmentMineBinding).giftAdd1.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(d_2(videoItem))
                    d()
                }
            }
        }
    }
}
