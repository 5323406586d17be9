/*
 * Handles the outcomes of an unlock dialog for one selected episode on the film detail screen.
 * Accepting opens an ad-unlock dialog when ads are enabled, or selects the episode directly when
 * they are not. Rejecting leads to the VIP payment dialog or to a login wait. Showing opens the
 * premium purchase page, and dismissing restarts playback of the episode. Most paths post true on
 * the film_detail_nav_similar event channel.
 */
package com.nornelix.daqiandy.ui.filmdetail

import launcher.ActivityLauncher
import android.os.Bundle
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogLifecycleCallback
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import dialog.DialogHelper
import com.nornelix.daqiandy.widgets.player.DismissCallback
import kotlin.jvm.internal.Ref

class UnlockDialogCallback(
    val activity: VideoContentActivity,
    val adUnlockState: FilmAdUnLockStateBean,
    val selectedEpisode: Int?,
    val selectedEpisodeBeanRef: Ref.ObjectRef<*>,
) : DialogLifecycleCallback, DismissCallback {
    override fun onAccept() {
        LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
        if (adUnlockState.adEnable) {
            val isMustSeeAd = Ref.BooleanRef()
            // A null unlockTime counts as 0, so isMustSeeAd stays false unless the unlock time is
            // positive; for example, unlockTime 30 makes it true.
            if ((adUnlockState.unlockTime ?: 0) > 0) {
                isMustSeeAd.element = true
            }
            val leftCount = adUnlockState.leftCount
            val unlockTime = adUnlockState.unlockTime
            val fragment = AdUnlockDialogFragment()
            // Null counts are stored as 0 under the keys param1 and param2.
            fragment.arguments = Bundle().apply {
                putInt("param1", leftCount ?: 0)
                putInt("param2", unlockTime ?: 0)
            }
            // The activity keeps the showing dialog as castDialog.
            activity.castDialog = fragment
            // The listener receives the same selected episode, the isMustSeeAd Ref and the episode
            // Ref, with mode 0.
            fragment.mListener = VideoContentNavCallback(
                activity,
                selectedEpisode,
                isMustSeeAd,
                selectedEpisodeBeanRef,
                0
            )
            DialogHelper.showDialog(
                fragment,
                activity.supportFragmentManager,
                "FilmAdUnlockFragment"
            )
        } else {
            VideoContentActivity.onEpisodeSelected(activity, selectedEpisode)
        }
    }

    override fun onReject() {
        if (activity.viewModel.isPreparing) {
            activity.showVipPaymentDialog()
            LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
        } else if (activity.viewModel.isLogin().not()) {
            activity.viewModel.observeLoginSuccess(
                activity,
                FilmDetailActionDispatcher(
                    activity,
                    7
                )
            )
        } else {
            activity.showVipPaymentDialog()
            LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
        }
    }

    override fun onShow() {

        LiveEventBus.get<Any>("film_detail_nav_similar").post(true)

        // isDownMovie is true only for movieType 2. If no movie is loaded, it is false and the
        // title and id are null.
        ActivityLauncher.startPremiumPurchase(
            activity,
            launcher = activity.pageSource,
            from = 60,
            filmName = activity.viewModel.getMovieOrNull()?.title,
            isDownMovie = activity.viewModel.getMovieOrNull()?.movieType == 2,
            movieId = activity.viewModel.getMovieOrNull()?.id
        )

    }

    override fun onDismiss() {
        // selectedEpisode may be null and is passed on as it is.
        activity.viewModel.restartPlayback(selectedEpisode)
        LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
    }
}
