/*
 * Runs one deferred UI action, picked by an integer kind code, on a target object with an integer
 * argument. The target is cast to the type that kind expects, so a mismatched target throws
 * ClassCastException. Kinds 1, 4, 6 and 7 each do one UI call: a row click, a loading-progress
 * update, a comment-list scroll and a player buffer update. Kind 5 moves the recommend carousel
 * selection, reports a behavior and can move a shared video player into the new row. Any other
 * kind does nothing.
 */
package app.dispatch2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.hugewaves.vidiwave.R
import imageloader.img
import logging.LogUtil
import stats.PlayStats
import androidx.recyclerview.widget.RecyclerView
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveBulletChatFragment
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import app.binding.SportLiveBulletChatBinding

/**
 * What argument means depends on kind: an adapter position, a percentage, a list index, or a
 * buffer progress value.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val argument: Int,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val recyclerView = target as RecyclerView
                // Returns null when no holder is bound at that position, so the click is skipped.
                val holder = recyclerView.findViewHolderForAdapterPosition(argument)
                holder?.itemView?.performClick()
            }

            4 -> (target as GameWebViewActivity).run {
                // loadingDialog must already be set, because !! throws if it is null.
                loadingDialog!!.run {
                    progressBar.progress = argument
                    // For example, argument 42 shows "42%".
                    progressText.text = "$argument%"
                }
            }

            5 -> (target as RecommendFragment).run {
                // 处理推荐轮播切换的状态
                val list = recommendAdapter.data
                // Leaves without changes if currentPosition falls outside the adapter list.
                if (list.isEmpty() || list.size <= currentPosition) return
                // A negative currentPosition means nothing is selected yet, so only the new item
                // gets marked.
                if (currentPosition >= 0) {
                    (list[currentPosition] as ShortVideoCommendListBean).state = 0
                    // The payload goes to the adapter's payload-aware bind for this row.
                    recommendAdapter.notifyItemChanged(currentPosition, "ITEM_PAYLOAD")
                }

                activity?.let { act ->
                    viewModel.let { vm ->
                        val commendList = vm.commendList
                        // The behavior is sent only if the view model's list has an entry at
                        // argument whose id is non-null.
                        if (commendList.isNotEmpty() && commendList.size > argument) {
                            commendList[argument].id?.let { vm.sendBehavior(act, 2, it.toLong()) }
                        }
                    }
                }
                (list[argument] as ShortVideoCommendListBean).state = 1
                recommendAdapter.notifyItemChanged(argument, "ITEM_PAYLOAD")
                // The old item is reset before currentPosition is overwritten with the new index.
                currentPosition = argument
                val viewByPosition = layoutManager.findViewByPosition(argument)
                val videoLayout = viewByPosition?.findViewById<FrameLayout>(R.id.videoplayer)

                val rect = Rect(0, 0, 0, 0)
                videoLayout?.getLocalVisibleRect(rect)
                val videoHeight = videoLayout?.height ?: 0
                // The player is set up only when the frame's visible rect spans its full height.
                // For example, a height of 400 with top 0 and bottom 400 passes, while top 50
                // fails.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    val recommend = list[argument] as ShortVideoCommendListBean
                    (recommendPlayer as View).apply {
                        // The player is detached from its old parent first, because a view that
                        // still has a parent cannot be added to another one.
                        val viewBody = parent as? ViewGroup
                        viewBody?.removeView(this)
                    }
                    if (recommend.videoUrl?.isNotEmpty() == true) {
                        recommendPlayer.setUp(
                            recommend.videoUrl,
                            "",
                            Jzvd.SCREEN_NORMAL,
                            JZMediaExo::class.java
                        )
                    } else recommendPlayer.setUp(
                        recommend.videoUrl ?: "",
                        "",
                        Jzvd.SCREEN_NORMAL,
                        JZMediaExo::class.java
                    )
                    // The poster loads only when a cover URL exists and the fragment still has an
                    // activity.
                    recommend.coverHorizontalImage?.let {
                        activity?.let { act ->
                            recommendPlayer.posterImageView.img(
                                act,
                                it,
                                15,
                                R.drawable.ic_big_img_empty,
                                351,
                                true,
                                true,
                                true,
                                false,
                                false
                            )
                        }
                    }
                    // Index 0 puts the player under the frame's other children.
                    videoLayout?.addView(recommendPlayer, 0)
                    LogUtil.debug("viewModel.isNetworkAvailable===${viewModel.isNetworkAvailable}")
                    // Playback starts and is counted only with network; otherwise the Wi-Fi dialog
                    // is shown.
                    if (viewModel.isNetworkAvailable) {
                        recommendPlayer.startVideoAfterPreloading()
                        PlayStats.record(1)
                    } else {
                        recommendPlayer.showWifiDialog()
                    }

                    playedIds.add(recommend.id.toString())
                }
            }

            // The scroll goes to argument - 1, so argument 10 reaches index 9.
            6 -> (target as SportLiveBulletChatFragment).run {
                (binding as SportLiveBulletChatBinding).rvCommentList.smoothScrollToPosition(argument - 1)
            }

            7 -> (target as JZMediaExo).run {
                jzvd.setBufferProgress(argument)
            }

        }
    }
}
