package com.nornelix.daqiandy.ui.filmdetail

import app.analytics.EventTracker
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.bumptech.glide.Glide
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.nornelix.daqiandy.widgets.ads.AdsDialogFragment
import app.binding.FilmDetailBinding
import page.PageSource

class VideoContentActivity :
    BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(),
    ReportListener,
    FilmMarker {


    /**
     * The view model is created on the first getViewModel call and scoped to this activity's
     * viewModelStore.
     */
    val viewModelDelegate: ViewModelLazy<VideoContentViewModel> =
        ViewModelLazy(VideoContentViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })


    override fun getViewModel(): VideoContentViewModel = viewModelDelegate.value



    var charShareDialog: ShareFragment? = null
    var adDialog: AdsDialogFragment? = null
    var castDialog: AdUnlockDialogFragment? = null
    lateinit var castHelper: CastStateHelper
    var adsViewPlaying: Boolean = false
    var pageSource: PageSource? = null

    /**
     * When recordData is false, reporting is skipped, but the banner's visibility and image are
     * still refreshed. A banner with a null id is reported as 0.
     */
    fun showBannerAd(recordData: Boolean = true) {
        if (recordData) {
            AdsConfig.bannerBean?.let {
                DataPlatformManager.getInstance().reportViewing(it.id ?: 0L, null, 2)
            }
            EventTracker.logTurntableEvent(type = 0, isClick = true)
        }
        // The banner shows only when cachedBannerBean is set. Otherwise it is hidden, even if
        // bannerBean is non-null.
        if (AdsConfig.cachedBannerBean) {
            binding.adBanner.visibility = View.VISIBLE
            AdsConfig.bannerBean?.let {
                Glide.with(this)
                    .asGif()
                    .load(it.imageUrl)
                    .into(binding.adBanner)
            }
        } else {
            binding.adBanner.visibility = View.GONE
        }
    }

    fun hidePlayerToast() {
        getVideoPlayer().hideToast()
    }

    /**
     * Decides whether the current content may be played by a member: member-only films must
     * not have expired, ad-unlockable films must pass the ad unlock check.
     */
    suspend fun checkPlaybackAccess(integer: Int?): Boolean {
        // A null movie or any memberLevel other than 1 or 2 denies playback.
        return when (viewModel.getMovie()?.memberLevel) {
            1 -> {
                // The expiry clock uses the server time when present and falls back to the device
                // clock. Movie type 2 passes no chapter data; the other types pass the episode
                // index, episode count and tail start.
                val isExpired = when (viewModel.getMovie()?.movieType) {
                    2 -> {
                        VipFilmHelper.getInstant().isFilmExpired(
                            contentId = viewModel.movieId,
                            chapterId = null,
                            currentTime = viewModel.getMovie()?.serverTime
                                ?: System.currentTimeMillis(),
                            filmPlayCountdown = viewModel.getMovie()?.currentCountdownHour ?: 0,
                            tailStartChapter = null,
                            currentChapterIndex = 0,
                            totalChapters = 0,
                            isNew = viewModel.getMovie()?.isNewPHone() ?: false
                        )
                    }

                    else -> {
                        VipFilmHelper.getInstant().isFilmExpired(
                            contentId = viewModel.movieId,
                            chapterId = viewModel.getCurrentEpisode()?.id ?: 0L,
                            currentTime = viewModel.getMovie()?.serverTime
                                ?: System.currentTimeMillis(),
                            filmPlayCountdown = viewModel.getMovie()?.currentCountdownHour ?: 0,
                            tailStartChapter = viewModel.getMovie()?.lastEpisodeCount,
                            currentChapterIndex = integer ?: 0,
                            totalChapters = viewModel.getMovie()?.episodes?.size ?: 0,
                            isNew = viewModel.getMovie()?.isNewPHone() ?: false
                        )
                    }
                }
                hasEpisodeAccess(integer) && !isExpired &&
                        viewModel.isCollected == true && viewModel.pendingResolution != 1 &&
                        (viewModel.getMovie()?.memberLevel == 1 || viewModel.getMovie()?.memberLevel == 2)

            }

            2 -> {
                checkAdUnlockState(integer) &&
                        viewModel.isCollected == true && viewModel.pendingResolution != 1 &&
                        (viewModel.getMovie()?.memberLevel == 1 || viewModel.getMovie()?.memberLevel == 2)
            }

            else -> {
                false
            }
        }

    }

    /**
     * Types 1, 3, 5 and 6 apply the tail-episode rule. Type 2 ignores the index and needs only
     * memberLevel 1 and a valid membership.
     */
    fun hasEpisodeAccess(integser: Int?): Boolean {
        return when (viewModel.getMovie()?.movieType) {
            1, 3, 5, 6 -> {
                // When lastEpisodeCount is non-null and non-zero, integser must be non-null, or !!
                // throws a NullPointerException.
                if (viewModel.getMovie()?.memberLevel != 1) {
                    false
                } else if (viewModel.getMovie()?.lastEpisodeCount != null && viewModel.getMovie()?.lastEpisodeCount != 0 &&
                    // only the last lastEpisodeCount episodes are member episodes
                    integser!! < (viewModel.getMovie()?.episodes?.size ?: 0) - viewModel.getMovie()?.lastEpisodeCount!!
                ) {
                    // This index comes before the member tail. For example, with 10 episodes and
                    // lastEpisodeCount 3, indices 0-6 are denied here and 7-9 go on to the
                    // membership check.
                    false
                } else {
                    VipManager.getInstant().isMemberValid()
                }
            }

            2 -> {
                viewModel.getMovie()?.memberLevel == 1 && VipManager.getInstant().isMemberValid()
            }

            else -> {
                false
            }
        }
    }

    /**
     * This follows the same rules as hasEpisodeAccess, but also requires the movie's shareUnlock
     * flag to be true.
     */
    fun shareUnlockAccess(integser: Int?): Boolean {
        return when (viewModel.getMovie()?.movieType) {
            1, 3, 5, 6 -> {
                if (viewModel.getMovie()?.memberLevel != 1) {
                    false
                } else if (viewModel.getMovie()?.lastEpisodeCount != null && viewModel.getMovie()?.lastEpisodeCount != 0 &&
                    // only the last lastEpisodeCount episodes are member episodes
                    integser!! < (viewModel.getMovie()?.episodes?.size ?: 0) - viewModel.getMovie()?.lastEpisodeCount!!
                ) {
                    false
                } else {
                    viewModel.getMovie()?.shareUnlock == true && VipManager.getInstant().isMemberValid()
                }
            }

            2 -> {
                viewModel.getMovie()?.memberLevel == 1 && viewModel.getMovie()?.shareUnlock == true && VipManager.getInstant().isMemberValid()
            }

            else -> {
                false
            }
        }
    }

}
