/*
 * Each handler is a one-argument function bound to a ShortVideoFragment and an action code, and it
 * casts its untyped param to what it needs. The report handler ignores param and opens
 * ShortVideoReportActivity. The like handler adjusts the current item's like count and flag, then
 * rebinds that row.
 */
package com.nornelix.daqiandy.ui.shortvideo

import android.content.Intent
import app.binding.ShortVideoBinding
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity

// 基类Action类
abstract class ShortVideoActionHandler(
    protected val owner: ShortVideoFragment,
    protected val action: Int
) : Function1<Any?, Unit>

// 举报
class reportSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        // With no activity the fragment is detached, and nothing opens.
        owner.activity?.let {
            it.startActivity(
                Intent(
                    it,
                    ShortVideoReportActivity::class.java
                )
            )

        }
    }
}

// 点赞处理
class LikeSuspendLambda(owner: ShortVideoFragment, action: Int) :
    ShortVideoActionHandler(owner, action) {
    override fun invoke(param: Any?) {
        val isLiked = param as Boolean
        with((owner.binding as ShortVideoBinding).listPlayerView) {
            val adapter = adapter ?: return
            val pos = currentIndex
            val data = adapter.videoList?.get(pos)

            // 更新点赞数
            val currentLikes = data?.videoInfo?.likes ?: 0
            // A missing count counts as 0; for example, 5 likes become 6 on like and 4 on unlike.
            data?.videoInfo?.likes = if (isLiked) currentLikes + 1 else currentLikes - 1
            data?.videoInfo?.isLike = if (isLiked) 1 else 0

            adapter.notifyItemChanged(pos, "1")
        }
    }
}
