package com.nornelix.daqiandy.ui.filmdetail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.f_2
import app.binding.FilmDetailBinding
import dialog.DialogHelper
import app.floatview.FloatLayoutForVideoBinding
import app.logging2.AppHelper
import app.page.PageSource
import app.store.HttpPrefs
import app.text.StringUtils
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomFilmLanguageDownloadFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmMarker
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.report.ReportListener
import com.opensource.svgaplayer.SVGAParser
import java.io.Serializable

/**
 * Handles video playback screens and decides which download sheet, unlock check, price text or
 * money animation applies to the current movie.
 */
class VideoContentActivity : BasePlayerMvvmActivity<FilmDetailBinding, VideoContentViewModel>(),
    ReportListener, FilmMarker {

    lateinit var pageSource: PageSource

    var wantCollect: Boolean = false


    var currentPosition: Int = 0

    var downloadFragment: ResolutionTrackSheet? = null

    var bootSheetDialog: BaseBootSheetDialogFragment? = null

    var episodeId: Long = 0

    var lastIndex = 0


    /**
     * 是否已经展示广告
     */
    var adsShowing = false

    /**
     * 是否在等待广告播放
     */
    var adsPending = false

    lateinit var controlViewBinding: FloatLayoutForVideoBinding

    val screenTag: String = "VideoContentActivity"

    /**
     * 显示下载的弹窗
     */
    fun showUnlockDialog(state: Int, episode: List<*>) {
        // States other than 0 and 1 show nothing.
        when (state) {
            0 -> {
                if (viewModel.hasAdsEnabled) {
                    //需要广告
                    val downloadFragment = BottomFilmLanguageDownloadFragment()
                    val args = Bundle()
                    args.putInt("remainTimes", viewModel.adsResult.value)
                    downloadFragment.arguments = args
                    downloadFragment.showWithEpisodes(
                        supportFragmentManager,
                        episode,
                        VideoActivityWrapper(this)
                    )
                    // The ad sheet is kept in bootSheetDialog, while the downloadFragment property
                    // keeps only the resolution sheet.
                    bootSheetDialog = downloadFragment
                } else {
                    //直接弹出
                    val episodes = viewModel.getMovie()?.episodes?.get(0)?.tracks
                    // Without tracks for the first episode, no sheet is shown.
                    if (episodes == null) {
                        return
                    }

                    val downloadFragment = ResolutionTrackSheet()
                    val args = Bundle()
                    args.putInt("param4", viewModel.adsResult.value)
                    args.putSerializable("param1", episodes as Serializable)
                    val videos = viewModel.getMovie()?.episodes?.get(0)?.videos
                    // param2 is added only when videos exist. param3 falls back to 0 when the
                    // first episode has no id.
                    if (videos != null) {
                        args.putSerializable("param2", videos as Serializable)
                    }
                    args.putLong("param3", viewModel.getMovie()?.episodes?.get(0)?.id ?: 0)
                    args.putLong("param5", viewModel.movieId)

                    downloadFragment.setArguments(args)
                    // The property is set before showing so later callbacks can reach this sheet.
                    this.downloadFragment = downloadFragment
                    downloadFragment.dialogHelper = VideoActivityHolder(this)
                    downloadFragment.viewModel = viewModel

                    this.downloadFragment?.let {
                        DialogHelper.showFragment(
                            it,
                            supportFragmentManager,
                            "downloadFragment"
                        )
                    }
                }
            }

            1 -> {
                //显示下载集数
                val phoneMode = viewModel.getMovie()?.movieType == 3
                val downloadFragment = BottomFilmDownloadFragment()
                val args = Bundle()
                args.putInt("remainTimes", viewModel.adsResult.value)
                downloadFragment.arguments = args
                downloadFragment.showEpisodes(
                    supportFragmentManager,
                    episode,
                    phoneMode,
                    viewModel.getMovie()?.title,
                    viewModel.getMovie()?.lastEpisodeCount,
                    viewModel.getMovie()?.memberLevel,
                    viewModel.getMovie()?.isFilmWoolUser() == true,
                    DownloadClickHelper(this)
                )
                this.bootSheetDialog = downloadFragment
            }
        }
    }

    /**
     * True only for a collected movie at member level 1 or 2 whose pending resolution is not 1.
     */
    fun needsVipUnlock(): Boolean {
        return (viewModel.isCollected == true &&
                viewModel.getMovie()?.memberLevel in 1..2) && viewModel.pendingResolution != 1
    }

    fun showMoneyAnimation() {
        if (viewModel.getMovie()?.aiPoster == true) return

        this.binding.let {
            it.earnMoneySvga.visibility = View.VISIBLE
            // With no stored language, "en-US" is used, which leads to the default animation.
            val language = HttpPrefs.language?.value ?: "en-US"
            val animFile = when {
                StringUtils.hasPrefix(language, "pt", false) -> {
                    // 葡萄牙语模式
                    "svga/money_pt.svga"
                }

                StringUtils.hasPrefix(language, "hi", false) -> {
                    // 印地语模式
                    "svga/money_hi.svga"
                }

                else -> {
                    // 默认模式
                    "svga/money.svga"
                }
            }
            SVGAParser.shareParser().decodeFromAssets(animFile, VideoOverlayCallback(this))
        }
    }

    /**
     * VIP counts only for movie types 1, 5 and 6 at member level 2 when the last-episodes count is
     * unset or zero, or when total reaches the episodes outside that count. For example, 10
     * episodes with lastEpisodeCount 3 need total of at least 7. Type 2 at member level 2 also
     * goes to the VIP check. Every other movie returns false.
     */
    fun checkAdUnlockState(total: Int?): Boolean {
        AppHelper.logInfoTagged("getAdUnlockState ==$total")
        var checkIsVip =
            ((viewModel.getMovie()?.movieType == 1 || viewModel.getMovie()?.movieType == 5 || viewModel.getMovie()?.movieType == 6) &&
                    viewModel.getMovie()?.memberLevel == 2 &&
                    (viewModel.getMovie()?.lastEpisodeCount == null ||
                            viewModel.getMovie()?.lastEpisodeCount == 0 ||
                            total!! >= (viewModel.getMovie()?.episodes?.size
                                ?: 0) - viewModel.getMovie()?.lastEpisodeCount!!))

        if (!checkIsVip) {
            if (viewModel.getMovie()?.movieType != 2 || viewModel.getMovie()?.memberLevel != 2) {
                return false
            }
        }

        return VipManager.isVip()
    }


    fun resumeAdsIfVisible() {
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) return

        val currentActivity = AppLifecycleTracker.currentActivity?.get()
        val activityName = currentActivity?.javaClass?.simpleName

        // Matched by simple class name, so renaming this class stops the resume.
        if (activityName == "VideoContentActivity") {
            if (binding.ctAds.visibility != View.GONE) {
                f_2.v("onVisibilityChange======adsViewPlaying===", adsShowing)
                // Clearing adsPending first means a pending ad resumes only once.
                if (adsShowing || adsPending) {
                    adsPending = false
                    setLoadingVisible(true)
                }
            }
        }
    }

    /**
     * Member levels outside 1..2 get an empty string. For example, symbol "$" and price 9 give
     * "9$" when the symbol goes after the price, otherwise "$9".
     */
    fun getBuyPriceText(): String {
        return if (viewModel.getMovie()?.memberLevel in 1..2) {
            // 价格信息
            if (viewModel.getMovie()?.currencySymbolPostfix == true) {
                // 货币符号在后
                "${viewModel.getMovie()?.buyPrice}${viewModel.getMovie()?.currencySymbol}"
            } else {
                // 货币符号在前
                "${viewModel.getMovie()?.currencySymbol}${viewModel.getMovie()?.buyPrice}"
            }
        } else {
            ""
        }
    }
}
