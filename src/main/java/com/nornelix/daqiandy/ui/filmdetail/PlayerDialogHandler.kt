/*
 * Wraps two unrelated callbacks in one class, selected by a mode that each public constructor
 * fixes. Mode 0 handles a clarity-switch result for a VideoContentActivity. It either applies the
 * chosen resolution and logs it, or shows a VIP preview dialog. Mode 1 handles a
 * recommended-episode click by passing its stored values and the clicked layout to
 * DetailPlayer.clickEpRecommend2 and returning that result. Fields are kept as Any? and cast back
 * inside invoke, so each mode only works with the argument types its constructor accepted.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import dialog.DialogHelper
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer

/**
 * 播放器相关的两个回调：清晰度切换结果处理，以及推荐剧集点击。
 */
class PlayerDialogHandler : Function1<Any?, Any?> {
    /**
     * Only 0 or 1 is ever set, through the public constructors; invoke treats any non-zero mode as
     * the recommended-episode branch.
     */
    private val mode: Int
    private val position: Int
    private val target: Any?
    private val item: Any?
    private val list: Any?
    private val showWifiTip: Boolean

    /**
     * Shared storage for both public constructors, which differ only in their parameter order and
     * the mode they pass.
     */
    private constructor(
        mode: Int,
        showWifiTip: Boolean,
        position: Int,
        target: Any?,
        item: Any?,
        list: Any?
    ) {
        this.mode = mode
        this.showWifiTip = showWifiTip
        this.position = position
        this.target = target
        this.item = item
        this.list = list
    }

    // 清晰度切换结果处理
    constructor(
        position: Int,
        item: MovieResult.VideoBean,
        target: VideoContentActivity,
        list: List<MovieResult.VideoBean>,
        showWifiTip: Boolean
    ) : this(0, showWifiTip, position, target, item, list)

    // 推荐剧集点击
    constructor(
        showWifiTip: Boolean,
        target: DetailPlayer,
        position: Int,
        item: MovieResult.EpisodeBean,
        list: MovieResult.SeasonBean
    ) : this(1, showWifiTip, position, target, item, list)

    override fun invoke(p1: Any?): Any? {
        val arg = p1
        when (mode) {
            0 -> { // 清晰度切换：有权限则切换，否则显示 VIP 弹窗
                val target = this.target as VideoContentActivity
                val item = this.item as MovieResult.VideoBean
                @Suppress("UNCHECKED_CAST")
                val list = this.list as List<MovieResult.VideoBean>
                // An argument of 1 takes the switch branch; any other Int shows the VIP preview
                // instead.
                val it = arg as Int
                AppHelpers.logIntMessage(it, "clarityStateBean===222===getGuestOrdersState==")
                val data = this.position
                if (it == 1) {
                    // Flags the player as premium and sets the resolution index to position. A
                    // null premiumProPermission counts as false.
                    val castHelper = target.getPlayer()
                    castHelper.isPremiumBrands = true
                    target.viewModel.setResolutionIndex(data, item.premiumProPermission == true)
                    // position must be a valid index into list, or this throws.
                    val bean = list[data]
                    // showWifiTip chooses which event is logged; only the Wi-Fi path also marks
                    // the tip dialog as shown.
                    if (showWifiTip) {
                        EventTracker.logDataConsumeEvent(3, bean.resolution.toString())
                        target.getPlayer().markPlayerWifiTipDialogShowed()
                    } else {
                        EventTracker.logPlayerEvent(quality = bean.resolution.toString(), type = 5)
                    }
                } else {
                    // If an earlier VIP guide fragment still holds a dialog that is showing, the
                    // method returns without opening another one.
                    val dialog = target.vipGuideDialog
                    if (dialog?.dialog != null) {
                        val vipGuideDialog = target.vipGuideDialog ?: return Unit
                        val dialog2 = vipGuideDialog.dialog
                        if (dialog2 == null || dialog2.isShowing) return Unit
                    }
                    // Integer division of the preview time: a missing value gives 600 / 60 = 10,
                    // and 90 gives 1.
                    val previewTime = target.viewModel.getMovieOrNull()?.previewTime ?: 600
                    val changeTime = previewTime / 60
                    val buyState = target.getBuyState()
                    val curSelectTime = target.getBuyPriceText()
                    val buyHint = target.viewModel.getMovieOrNull()?.id ?: 0L
                    val fragment = VipPreviewDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("mType", 9)
                    bundle.putString("mArg0", "")
                    bundle.putInt("previewTime", changeTime)
                    bundle.putBoolean("buy_state", buyState)
                    bundle.putString("price_str", curSelectTime)
                    bundle.putLong("movie_id", buyHint)
                    fragment.arguments = bundle
                    // Stored before showing, so the guard above detects this dialog on the next
                    // failed switch.
                    target.vipGuideDialog = fragment
                    // The retry callback receives the same position, so a retry targets the same
                    // resolution index.
                    fragment.listener = VipDialogRetryCallback(target, data)
                    DialogHelper.show(fragment, target.supportFragmentManager, "LimitShowVipDialog")
                }
                return Unit
            }
            else -> { // 推荐剧集点击
                val target = this.target as DetailPlayer
                val item = this.item as MovieResult.EpisodeBean
                val list = this.list as MovieResult.SeasonBean
                val it = arg as ConstraintLayout
                // Whatever clickEpRecommend2 returns becomes this invoke's result.
                return DetailPlayer.clickEpRecommend2(showWifiTip, target, position, item, list, it)
            }
        }
    }
}
