/*
 * After a half-second pause, sets the comment content layout's height to the screen's real pixel
 * height minus 169 dp, but only if the fragment still has an activity.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.util.DisplayMetrics
import android.widget.RelativeLayout
import app.binding.DetailNavCommentsBinding
import kotlinx.coroutines.delay

class WindowHeightAdjuster(private val owner: MovieCommentFragment) {
    suspend operator fun invoke() {
        delay(500)
        owner.activity?.let { activity ->
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getRealMetrics(dm) // 获取 屏幕原始一些信息
            val screenHeight = dm.heightPixels // 屏幕 原始高度

            val binding = (owner.binding as DetailNavCommentsBinding)
            val parentLp = binding.contentLayout.layoutParams as RelativeLayout.LayoutParams
            val density = activity.resources.displayMetrics.density
            // Density turns 169 dp into pixels: a 2400 px screen at density 3 gives 2400 - 507 =
            // 1893.
            parentLp.height = screenHeight - (169 * density).toInt()
            binding.contentLayout.layoutParams = parentLp
        }
    }
}
