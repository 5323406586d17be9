/*
 * Check-in entry that inflates its layout binding straight into this FrameLayout. Each time it is
 * reported visible, it decodes an SVGA animation from assets. The result goes to a
 * `TaggedDelegate` built with this view and 5.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.CheckInViewBinding
import com.nornelix.daqiandy.ui.vip.TaggedDelegate
import com.opensource.svgaplayer.SVGAParser

/**
 * 签到入口view
 */
class CheckInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mLayoutCheckInViewBinding: CheckInViewBinding? = null

    lateinit var mContext: Context

    init {
        mContext = context
        // Passing `this` with attach true makes the inflated layout a child at once, so the
        // binding's views are ready right after construction.
        mLayoutCheckInViewBinding = CheckInViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This fires each time the view or an ancestor turns visible, so the animation is decoded
        // again on every show rather than once.
        if (visibility == VISIBLE) {
            SVGAParser.shareParser().decodeFromAssets(
                "svga/check_in_enter_svga.svga",
                TaggedDelegate(this, 5)
            )
        }
    }

    fun setHide(isHide: Boolean) {
    }
}
