/*
 * Pull-to-refresh header that scales a logo with the pull distance, swaps it for a looping Lottie
 * animation while refreshing, and hides both when the refresh ends. The refresh layout calls
 * onMoving while pulling, onStartAnimator when refreshing starts and onFinish at the end.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.LayoutGuwuLoadingHeaderBinding
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class GuWuLoadingHeader(
    context: Context?
) : SimpleComponent(context, null, 0), RefreshHeader {

    var binding: LayoutGuwuLoadingHeaderBinding = LayoutGuwuLoadingHeaderBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        binding.ivLoadingLogo.visibility = View.INVISIBLE
        binding.lavLoadingAnim.visibility = View.VISIBLE
        binding.lavLoadingAnim.playAnimation()
        // The animation repeats until cancelAnimation in onFinish.
        binding.lavLoadingAnim.setRepeatCount(LottieDrawable.INFINITE);
        super.onStartAnimator(layout, height, maxDragHeight)
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Past a full pull the percent exceeds 1, and the logo keeps its last scale instead of
        // growing further.
        if (percent <= 1) {
            binding.ivLoadingLogo.scaleX = percent
            binding.ivLoadingLogo.scaleY = percent
        }

        // Back at rest, the logo is shown again after onFinish hid it, ready for the next pull.
        if (offset == 0)
            binding.ivLoadingLogo.visibility = View.VISIBLE
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        binding.ivLoadingLogo.visibility = View.INVISIBLE
        binding.lavLoadingAnim.visibility = View.INVISIBLE
        binding.lavLoadingAnim.cancelAnimation()
        // The super call's result is returned unchanged as the delay the layout waits before
        // closing the header.
        return super.onFinish(layout, success)
    }
}
