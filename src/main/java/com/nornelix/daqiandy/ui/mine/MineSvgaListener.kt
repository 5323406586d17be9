/*
 * Receives a parsed SVGA animation and plays it in one of two views from the mine fragment's
 * binding. Type 0 targets earnMoneySvga, and any other type targets giftAdd1. The chosen view is
 * made visible, given an SVGADrawable that wraps the parsed entity, and started.
 */
package com.nornelix.daqiandy.ui.mine

import android.view.View
import app.binding.FragmentMineBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class MineSvgaListener(
    private val fragment: MineFragment,
    private val type: Int
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The cast to FragmentMineBinding throws if the fragment's binding is of another type.
        when (type) {
            0 -> {
                (fragment.binding as FragmentMineBinding).earnMoneySvga.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(SVGADrawable(videoItem))
                    startAnimation()
                }
            }

            else -> {
                (fragment.binding as FragmentMineBinding).giftAdd1.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(SVGADrawable(videoItem))
                    startAnimation()
                }
            }
        }
    }
}
