/*
 * Reacts to detail-screen events chosen by index: 0 fills the screen from a loaded channel and
 * starts playback, 1 shares it, 2 opens a channel, 3 swaps in a fresh play URL, 4 shows an ad, 5
 * sets the follow state, 6 closes, and any other index opens the category. Each branch casts the
 * untyped value to the type it expects, so callers must pair each index with the matching object.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import com.nornelix.daqiandy.widgets.ads.AdClickListener
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.bean.AdsBean
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.launch

internal fun handleLiveTvDetailClick(activity: LiveTvVideoDetailActivity, index: Int, v: Any?) {
    when (index) {
        0 -> {
            v as LiveTvChannelDetailBean
            // The detail is stored on the activity first because index 3 reads it back from there.
            activity.channelDetail = v
            activity.player.jzVideoListener = activity.playerCallback
            activity.binding.run {
                channelName.text = v.name
                channelCategoryName.text =
                    String.format(activity.getString(R.string.live_tv_detail_title), v.categoryName ?: "")

                if (v.channels.isNullOrEmpty()) {
                    newsContainer.visibility = View.GONE
                } else {
                    newsContainer.visibility = View.VISIBLE
                    newsLabelTitle.text = v.categoryName
                    activity.newsAdapter.setList(v.channels)
                }

                if (v.popularChannels.isNullOrEmpty()) {
                    popularContainer.visibility = View.GONE
                } else {
                    popularContainer.visibility = View.VISIBLE
                    activity.popularAdapter.setList(v.popularChannels)
                }
                // play urls are marked to expire 25 minutes from now
                val expiredTs = System.currentTimeMillis() + 1500000L
                // Every video of this detail gets the same expiry, for example loaded at t ms it
                // expires at t + 1,500,000 ms; a null video list is skipped.
                v.videos?.forEach {
                    it.expireTime = expiredTs
                }

                activity.loadPlayUrl(v)
            }
        }
        1 -> {
            // the cover image is looked up but not passed on
            activity.viewModel.channelDetail?.coverImage
            val shareText = ShareUtils.buildShareContent(
                activity.viewModel.channelDetail?.name,
                null,
                activity.viewModel.channelDetail?.id,
                8
            )
            // Sharing is skipped when buildShareContent returns null.
            if (shareText != null) {
                ShareUtils.shareText(activity, shareText) {}
            }
        }
        // Only the first channel is opened, so an empty list does nothing, and the coroutine is
        // tied to the activity's lifecycle.
        2 -> activity.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val ads = v as List<Channel>
            ads.firstOrNull()?.let {
                activity.viewModel.openChannel(activity, it)
            }
        }
        3 -> {
            v as VideoBean?
            activity.channelDetail?.videos?.let {
                // The new URL goes to the video at videoIndex only when that index is in range,
                // and v must then be non-null; playChannel runs in either case.
                if (it.size > activity.videoIndex) {
                    it[activity.videoIndex].videoUrl = v!!.videoUrl
                    it[activity.videoIndex].expireTime = System.currentTimeMillis() + 1500000L
                }
                activity.playChannel(activity.channelDetail!!)
            }
        }
        4 -> {
            v as AdsBean?
            activity.binding.run {
                adsContainer.visibility = View.VISIBLE
                // The container is shown first and hidden again without ownerAds, so it stays
                // visible only when an ad plays, using the image URL when there is no video URL.
                if (v?.ownerAds == null) {
                    adsContainer.visibility = View.GONE
                } else {
                    adsView.playVideo(
                        v.width,
                        v.ownerAds?.videoUrl ?: v.ownerAds?.imageUrl,
                        v.ownerAds?.imageUrl,
                        v.height
                    )
                    // A tap on the ad follows the same redirect rules as banners.
                    adsView.setOnAdsListener(AdClickListener { runBannerRedirectAction(v.ownerAds, activity) })
                    activity.isAdsPlaying = true
                }
            }
        }
        5 -> {
            activity.binding.run {
                // v must be a Boolean here or the cast throws.
                player.setAttentionState(v as Boolean)
            }
        }
        6 -> activity.finish()
        // Index 7 and every unknown index both open the category.
        7 -> activity.viewModel.openCategory(activity)
        else -> activity.viewModel.openCategory(activity)
    }
}
