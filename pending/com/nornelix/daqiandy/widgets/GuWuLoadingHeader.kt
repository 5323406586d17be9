package com.nornelix.daqiandy.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.LayoutGuwuLoadingHeaderBinding
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import refresh.ContentLayoutHolder
import refresh.HeaderComponent

class GuWuLoadingHeader(
    context: Context?
) : SimpleComponent(context, null, 0), HeaderComponent {

    var binding: LayoutGuwuLoadingHeaderBinding = LayoutGuwuLoadingHeaderBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )

    override fun a(layout: SmartRefreshLayout, height: Int, maxDragHeight: Int) {
        // The static logo is swapped for the looping animation.
        binding.ivLoadingLogo.visibility = View.INVISIBLE
        binding.lavLoadingAnim.visibility = View.VISIBLE
        binding.lavLoadingAnim.f()
        // The animation repeats until cancelAnimation in c.
        binding.lavLoadingAnim.setRepeatCount(LottieDrawable.INFINITE);
        super.a(layout, height, maxDragHeight)
    }

    override fun f(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.f(isDragging, percent, offset, height, maxDragHeight)
        // Above 1 the logo keeps its last scale instead of growing past full size.
        if (percent <= 1) {
            binding.ivLoadingLogo.scaleX = percent
            binding.ivLoadingLogo.scaleY = percent
        }

        // At offset 0 the logo is shown again after being hidden.
        if (offset == 0)
            binding.ivLoadingLogo.visibility = View.VISIBLE
    }

    override fun c(holder: ContentLayoutHolder?, success: Boolean): Int {
        // Both views are hidden and the animation stopped before delegating.
        binding.ivLoadingLogo.visibility = View.INVISIBLE
        binding.lavLoadingAnim.visibility = View.INVISIBLE
        binding.lavLoadingAnim.cancelAnimation()
        return super.c(holder, success)
    }
}
