/*
 * Runs when the user confirms a download that is gated by a reward ad. It installs a
 * RewardAdListener4 on the shared AdsShowManager, passing it the film, episode, views, track and a
 * new reward flag. It then asks the manager to show a reward ad for the download placement, using
 * texts from string resources and the view model's film title and id.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import ads.display.AdsShowManager
import app.dispatch.MiscHelpers
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.ConfirmCallback
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import kotlin.jvm.internal.Ref

class DownloadRewardAdAction2(
    private val adsState: AdsMaxStateBean?,
    private val viewModel: VideoContentViewModel,
    private val activity: VideoContentActivity,
    private val video: MovieResult.VideoBean,
    private val episode: MovieResult.EpisodeBean,
    private val container: FrameLayout,
    private val coverView: ImageView,
    private val iconView: ImageView,
    private val track: MovieResult.Track?,
) : ConfirmCallback {

    override fun onConfirm() {
        // A new flag is made for each confirmation, so every ad attempt starts at false.
        val rewardFlag = Ref.BooleanRef()
        val adsShowManager = AdsShowManager.getInstance()
        // The callback is assigned before showTopOnReward is called, so the listener is in place
        // before the ad is requested.
        adsShowManager.callback =
            RewardAdListener4(
                viewModel,
                activity,
                video,
                episode,
                container,
                coverView,
                iconView,
                track,
                rewardFlag
            )
        // This placement key tells showTopOnReward which ad slot to use.
        val adsType = "film_detail_download_reward_ads";
        val title: String = StringUtil.getStringResource(
            DqApplication, R.string.after_ad_free_download, "getString(...)"
        )
        val descr: String = MiscHelpers.getStringResource(R.string.you_can_download_video_after_watching_ad, "getString(...)")
        val close: String = MiscHelpers.getStringResource(R.string.close_ad, "getString(...)")
        val max: String = MiscHelpers.getStringResource(R.string.max_add_view_keep_ad, "getString(...)")
        // Arguments go in this order: title, description, close text, then the
        // max_add_view_keep_ad text.
        val topViewBean = TopViewContentBean(title, descr, close, max)
        AdsShowManager.getInstance().showTopOnReward(
            adsType, topMaxState = adsState, adsView = topViewBean,
            filmName = viewModel.movie?.title, filmId = viewModel.movieId
        )
    }
}
