/*
 * On confirmation, starts a rewarded ad that stands between the user and a film download. A
 * RewardAdListener becomes the ad manager's callback. The TopOn reward ad is then shown with
 * localized prompt texts and the film's title and id. The listener gets the view model, container,
 * icons, video bean and track so it can act once the ad finishes.
 */
package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdsShowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.ConfirmCallback
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref

class DownloadRewardAdAction(
    private val adsState: AdsMaxStateBean?,
    private val viewModel: VideoContentViewModel,
    private val container: FrameLayout?,
    private val activity: VideoContentActivity,
    private val videoBean: MovieResult.VideoBean,
    private val downloadIcon: ImageView,
    private val favoriteIcon: ImageView,
    private val track: MovieResult.Track?,
) : ConfirmCallback {
    override fun onConfirm() {
        // Shared with the listener, which updates it while the reward ad runs.
        val isLocked = Ref.BooleanRef()
        // The callback is set before showTopOnReward so the listener is in place for any event the
        // show call raises. It replaces whatever callback the shared manager instance held.
        AdsShowManager.getInstance().callback = RewardAdListener(
            viewModel,
            container,
            activity,
            videoBean,
            downloadIcon,
            favoriteIcon,
            track,
            isLocked
        )
        // The title is null when the view model has no movie loaded. The four string resources go
        // to TopViewContentBean in this order.
        AdsShowManager.getInstance().showTopOnReward(
            "film_detail_download_reward_ads",
            topMaxState = adsState,
            adsView = TopViewContentBean(
                DqApplication.getApp().getString(R.string.after_ad_free_download),
                DqApplication.getApp().getString(R.string.you_can_download_video_after_watching_ad),
                DqApplication.getApp().getString(R.string.close_ad),
                DqApplication.getApp().getString(R.string.max_add_view_keep_ad)
            ),
            filmName = viewModel.getMovieOrNull()?.title,
            filmId = viewModel.movieId,
        )
    }
}
