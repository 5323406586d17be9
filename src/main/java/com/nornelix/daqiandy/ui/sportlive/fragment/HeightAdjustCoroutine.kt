/*
 * Suspends 500 ms, then, if the fragment still has an activity, sets rlRoot's height to the decor
 * view height minus 421 dp. For example, 2340 px at density 3 gives 2340 − 1263 = 1077 px. It must
 * be called from a coroutine.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import app.binding.SportLiveCommentBinding
import kotlinx.coroutines.delay

class HeightAdjustCoroutine(private val commentFragment: SportCommentFragment) {
    suspend fun adjust() {
        // 延迟 500 毫秒后再读取窗口高度
        delay(500)
        val activity = commentFragment.activity ?: return

        // 显式获取窗口高度
        val screenHeight = activity.window.decorView.height

        val rvCommentList = (commentFragment.binding as SportLiveCommentBinding).rlRoot
        val layoutParams = rvCommentList.layoutParams

        // 设置 rlRoot 高度
        layoutParams.height = screenHeight - (421 * activity.resources.displayMetrics.density).toInt()
        rvCommentList.layoutParams = layoutParams
    }
}
