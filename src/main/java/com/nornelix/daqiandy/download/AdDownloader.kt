/*
 * Routes many unrelated UI, player, download and dialog callbacks through one class. Each instance
 * wraps a target object, and each callback casts that target to the screen or component the
 * callback belongs to, then acts on it. Only close and confirm branch on kind; every other
 * callback relies on target having the right type, and a wrong type throws ClassCastException at
 * the cast. Target must be set, by a secondary constructor or by assignment, before any callback
 * runs. The companion lazily builds one shared instance whose target is a thread pool.
 */
package com.nornelix.daqiandy.download

import netstate.NetworkStateListener
import com.nornelix.daqiandy.widgets.player.PlayerEventHandler
import com.nornelix.daqiandy.widgets.player.RecommendClickListener
import launcher.ActivityLauncher
import android.view.View
import android.content.Intent
import android.net.Uri
import analytics.CricketPlayEvent
import app.media2.CallbackDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import listplayer.ListPlayerListener
import loading.LoadingListener
import permissions.dispatcher.PermissionRequest as PermissionCallback
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.AppHelpers as ToastHelper
import app.support2.AppUtils
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.ui.charactertopic.share.ShareFragment
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvHelper
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog
import com.nornelix.daqiandy.ui.usermessage.UserMessageActivity
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

import androidx.media3.exoplayer.f_2
import androidx.room.util.ListOrderComparator

import app.adapter.VideoMultiAdapter
import app.analytics.EventTracker
import bottomselect.BottomSelectListener
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.bottomsheet.CompletionListener as SeriesSelectListener

import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.BottomSelectItemBean
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.charactertopic.StringUtil as LogHelper
import com.nornelix.daqiandy.ui.filmdetail.fragment.ResolutionTrackSheet
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircket.EmptySuspendAction2
import com.nornelix.daqiandy.ui.sportcircket.loadListById
import com.nornelix.daqiandy.ui.sportcircket.postErrorToast
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.ResultListener
import com.nornelix.daqiandy.ui.videofeature.VideoFeatureActivity
import com.nornelix.daqiandy.widgets.ads.AdClickListener
import com.nornelix.daqiandy.widgets.ads.CloseListener


import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared callback holder: [kind] selects which behaviour applies and what [target] holds.
 */
class AdDownloader(val kind: Int) :
    SeriesSelectListener, OnConfirmCallback, AdClickListener, CloseListener, ItemClickListener,
    PlayerEventHandler, ListPlayerListener, BottomSelectListener, ResultListener, LoadingListener,
    NetworkStateListener {

    /**
     * Is left unset by the primary constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException; getInstance fills it with a ThreadPoolExecutor, while
     * the other callers pass a fragment, activity, view, dialog, service or permission request.
     */
    lateinit var target: Any

    /**
     * Sets target right after the primary constructor has stored kind, so an instance built this
     * way is ready for any callback whose cast matches the object passed.
     */
    constructor(target: Any, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Holds only a target, for callers that read it back (the game page's JS bridge reads the
     * activity).
     */
    constructor(target: Any) : this(target, -1)

    /**
     * Needs a DownloadService target: the failure is logged with the download's title, then the
     * service's state update receives the same info with the values 1 and false, where
     * onDownloadSuccess passes 0.
     */
    fun onDownloadFailed(downloadInfo: DownloadInfo) {
        LogHelper.logWithTag("failed: ", downloadInfo.title, "DownloadService")
        val downloadService = this.target as DownloadService
        downloadService.updateDownloadState(
            downloadInfo,
            1,
            false
        )
    }

    /**
     * Expects a ResolutionTrackSheet target and opens the premium purchase screen from the sheet's
     * context, tagged with source value 56.
     */
    override fun click() {
        val context = (this.target as ResolutionTrackSheet).requireContext()
        ActivityLauncher.startPremiumPurchase(context, from = 56)
    }

    /**
     * Kind 17 hides the ad view on a LiveTvFragment; every other kind treats target as a
     * CricketScoreCardFragment, so a kind meant for neither fails at the cast.
     */
    override fun close() {
        when (this.kind) {
            17 -> {
                (target as LiveTvFragment)
                    .binding.adsView.setVisibility(View.GONE)
            }
            else -> {
                (target as CricketScoreCardFragment)
                    .binding.adsView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Kinds 12 and 21 only call proceed on a pending permission request. Kinds 11, 14, 20, 27 and
     * any unlisted kind open this app's system details settings page, built from a "package" URI
     * carrying the app's own package name, so the user can change permissions there. Unlisted
     * kinds need a UserMessageActivity target.
     */
    override fun confirm() {
        when (this.kind) {
            11 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val shareFragment = target as ShareFragment
                val intent2 = Uri.fromParts(
                    "package",
                    AppUtils.getPackageName(shareFragment.requireContext()),
                    null as String?
                )
                intent.data = intent2
                shareFragment.startActivity(intent)
            }
            12 -> (target as PermissionCallback).proceed()
            14 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val filmDetailFragment = target as FilmDetailFragment
                // Unlike the other branches, the package name here is read from the fragment's
                // host activity rather than its context.
                val intent2 = Uri.fromParts(
                    "package",
                    AppUtils.getPackageName(filmDetailFragment.requireActivity()),
                    null as String?
                )
                intent.data = intent2
                filmDetailFragment.startActivity(intent)
            }

            20 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val mineFragment = target as MineFragment
                val intent2 = Uri.fromParts(
                    "package",
                    AppUtils.getPackageName(mineFragment.requireContext()),
                    null as String?
                )
                intent.data = intent2
                mineFragment.startActivity(intent)
            }

            21 -> (target as PermissionRequestHandler).proceed()
            27 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val commentSendDialog = target as CommentSendDialog
                val intent2 = Uri.fromParts(
                    "package",
                    AppUtils.getPackageName(commentSendDialog.requireContext()),
                    null as String?
                )
                intent.data = intent2
                commentSendDialog.startActivity(intent)
            }

            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val userMessageActivity = target as UserMessageActivity
                val intent2 = Uri.fromParts(
                    "package",
                    AppUtils.getPackageName(userMessageActivity),
                    null as String?
                )
                intent.data = intent2
                userMessageActivity.startActivity(intent)
            }

        }
    }

    /**
     * The chosen item's name goes into the header text first. When pageIndex is anything but 1,
     * the list reloads from page 1 with the new order type. When pageIndex is 1, the loaded items
     * are reordered in memory and no request is made.
     */
    override fun onItemSelected(bottomSelectItemBean: BottomSelectItemBean) {
        val videoFeatureActivity = target as VideoFeatureActivity
        videoFeatureActivity.binding.selectTypeText.text =
            bottomSelectItemBean.name
        val videoFeatureViewModel = videoFeatureActivity.viewModel
        val pageIndex = videoFeatureViewModel.pageIndex
        // This branch alone stores orderType and switches enabled back on, so the reload uses the
        // new order; the local branch below never updates orderType.
        if (pageIndex != 1) {
            videoFeatureViewModel.page = 1
            videoFeatureViewModel.enabled = true
            videoFeatureViewModel.orderType = bottomSelectItemBean.value
            videoFeatureViewModel.loadFilmList()
        } else {
            // Sort the loaded items locally according to the selected order
            val orderType = bottomSelectItemBean.value
            // Value 1 restores the unsorted list by copying allItems. Values 2, 3 and 4 sort
            // pendingItems in place with comparators 20, 18 and 19. Any other value leaves the
            // list as it is, though it is still published. Example: pageIndex 1 and value 3 sort
            // pendingItems with comparator 18, then post it.
            if (orderType != 1) {
                if (orderType != 2) {
                    if (orderType != 3) {
                        if (orderType == 4) {
                            val list = videoFeatureViewModel.pendingItems
                            // A list of zero or one item is already in order, so the sort is
                            // skipped.
                            if (list.size > 1) {
                                list.sortWith(ListOrderComparator(19))
                            }
                        }
                    } else {
                        val list2 = videoFeatureViewModel.pendingItems
                        if (list2.size > 1) {
                            list2.sortWith(ListOrderComparator(18))
                        }
                    }
                } else {
                    val list3 = videoFeatureViewModel.pendingItems
                    if (list3.size > 1) {
                        list3.sortWith(ListOrderComparator(20))
                    }
                }
            } else {
                // Clearing before addAll keeps entries from doubling when order 1 is picked more
                // than once.
                videoFeatureViewModel.pendingItems.clear()
                videoFeatureViewModel.pendingItems.addAll(videoFeatureViewModel.allItems)
            }
            // Republishing the same list object is what makes observers redraw after an in-place
            // sort or a restore.
            videoFeatureViewModel.listLiveData.value = videoFeatureViewModel.pendingItems
        }
    }

    /**
     * Needs a ShortVideoPlayActivity target; the view model's isNetworkAvailable flag is set from
     * the Wi-Fi value, and isConnected does not take part.
     */
    override fun onNetworkChanged(isWifi: Boolean, isConnected: Boolean) {
        f_2.v("netState===isWifi===", isWifi)
        val shortVideoPlayActivity = target as ShortVideoPlayActivity
        shortVideoPlayActivity.viewModel.isNetworkAvailable = isWifi
    }

    /**
     * Moves the highlight to the tapped row on a LiveTvFragment2, then starts that match's stream
     * or shows a toast.
     */
    override fun onItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val liveTvFragment2 = target as LiveTvFragment2
        val soccerLiveAdapter = liveTvFragment2.liveTvSoccerAdapter
        // The old selection is read before it is overwritten so both rows can be redrawn. Example:
        // with row 2 selected, tapping row 5 redraws rows 5 and 2. Tapping the selected row again
        // redraws nothing.
        val currentSelected = soccerLiveAdapter.selectedPosition
        soccerLiveAdapter.selectedPosition = position
        if (position != currentSelected) {
            soccerLiveAdapter.notifyItemChanged(position)
            soccerLiveAdapter.notifyItemChanged(currentSelected)
        }
        val item = liveTvFragment2.liveTvSoccerAdapter.data[position] as ScheduleBean
        val status = item.status
        // A missing status counts as playable; only a status of exactly 0 leads to the "no
        // streaming" toast.
        if (status == null || status.toInt() != 0) {
            val selectedCategory = liveTvFragment2.selectedCategory
            // Both ids are checked here, so the non-null assertions below hold as long as
            // selectedCategory and matchId are not changed in between.
            if (selectedCategory?.id != null && item.matchId != null) {
                EventTracker.trackLiveTvClick(18, null, null, item.matchId)
                val instance = LiveTvHelper.getInstance()
                val sourceId = liveTvFragment2.sourceId
                val selectedCategory2 = liveTvFragment2.selectedCategory!!
                val id = selectedCategory2.id!!.toLong()
                val matchId = item.matchId!!.toLong()
                instance.selectLiveTvChannel(sourceId, id, matchId)
                // After the channel is selected, an event is posted on the "live_tv_sport_play"
                // bus so listeners start playback; a missing league name is sent as an empty
                // string.
                val value = LiveEventBus.get<CricketPlayEvent>("live_tv_sport_play")
                val matchLive = item.matchId!!.toLong()
                val leagueName = item.leagueInfo?.name ?: ""
                value.post(CricketPlayEvent(0, matchLive, leagueName))
            }
        } else {
            ToastHelper.showFragmentMessageResult(
                liveTvFragment2,
                liveTvFragment2.getString(R.string.no_streaming_available)
            )
        }
    }

    /**
     * Resumes playback only if the new index is still the view's current one, so a late notice for
     * an item the user has already scrolled past does not start it.
     */
    override fun onIndexChanged(newIndex: Int) {
        val srvListPlayerView = target as AliyunListPlayerView
        val currentPosition = srvListPlayerView.currentIndex
        if (currentPosition == newIndex) {
            srvListPlayerView.player?.play()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    /**
     * Runs only when the page really changes, so repeated notices for the current position do
     * nothing.
     */
    override fun onPageChanged(
        position: Int,
        isLoadMore: Boolean
    ) {
        val binding = target as AliyunListPlayerView
        val currentPosition = binding.currentIndex
        if (currentPosition != position) {
            // onRefresh receives the new position while currentIndex still holds the old one;
            // currentIndex is updated only after the refresh.
            binding.onRefresh(position)
            binding.currentIndex = position
            // Loading more depends on the view's loadMoreListener, which must be a
            // CallbackDelegate whose target is a ShortVideoFragment; with no listener, nothing is
            // loaded.
            if (isLoadMore) {
                val loadMoreListener = binding.loadMoreListener
                if (loadMoreListener != null) {
                    val delegate = loadMoreListener as CallbackDelegate
                    AppHelper.log("binding.listPlayerView====onLoadMore")
                    val shortVideoFragment = delegate.target as ShortVideoFragment
                    val shortVideoViewModel = shortVideoFragment.viewModel
                    val context = shortVideoFragment.requireContext()
                    // First-load mode is turned off before fetching, so the request that follows
                    // is handled as a continuation.
                    shortVideoViewModel.isFirstLoad = false
                    // A logged-in user gets loadMore, and the early return skips the other path.
                    // Otherwise loadVideos runs with the fragment's context.
                    if (shortVideoViewModel.isLogin()) {
                        shortVideoViewModel.loadMore()
                        return
                    }
                    shortVideoViewModel.loadVideos(context)
                }
            }
        }
    }

    /**
     * Needs a SportCommentFragment target: the dialog's content, captcha and csId go to
     * sendComment, with the remaining arguments null and an empty list.
     */
    override fun onResultReceived(csId: Int, content: String?, captcha: String?) {
        val sportCommentFragment = target as SportCommentFragment
        val sportCommentViewModel2 = sportCommentFragment.viewModel
        sportCommentViewModel2.sendComment(
            content,
            captcha,
            csId,
            null,
            null,
            null,
            null,
            emptyList()
        )
    }

    /**
     * Updates the Cricket header with the chosen series, replaces the season list and loads data
     * for the first season.
     */
    override fun onSeriesSelected(item: MatchSeriesBean) {
        val cricketFragment = target as CricketFragment
        val layoutBinding = cricketFragment.layoutBinding
        // The binding is null-checked before each write, so a fragment without a view only skips
        // the text updates; the data work below still runs.
        if (layoutBinding != null) {
            layoutBinding.tvMatchName.text = item.name
        }
        val layoutBinding2 = cricketFragment.layoutBinding
        if (layoutBinding2 != null) {
            // The year shows the first season's value, or null when there are no seasons.
            layoutBinding2.tvYear.text = item.seasons?.firstOrNull()?.value
        }
        val list = item.seasons
        if (list != null) {
            val cricketViewModel = cricketFragment.viewModel
            // squadList is cleared and refilled before it is posted, so observers receive exactly
            // the new series' seasons.
            cricketViewModel.squadList.clear()
            cricketViewModel.squadList.addAll(list)
            cricketViewModel.scoreLiveData.postValue(cricketViewModel.squadList)
        }
        val list2 = item.seasons
        // Seasons may hold null entries, so the first element is checked before its key is read;
        // without a key nothing is loaded.
        if (list2 != null && list2.firstOrNull() != null) {
            val key = list2[0]?.key
            if (key != null) {
                val id = key.toLong()
                val cricketViewModel2 = cricketFragment.viewModel
                // Loads the list for the first season's id in the view model's scope, and any
                // error is passed to postErrorToast.
                cricketViewModel2.launch(
                    { cricketViewModel2.loadListById(id) },
                    { cricketViewModel2.postErrorToast(it) },
                    EmptySuspendAction2()
                )
            }
        }
    }

    /** The recommend player's poster was tapped: its fragment opens the current item (kind 22). */
    override fun onClick() {
        RecommendClickListener((target as RecommendFragment).jzvdStdRv, 0).invoke(null)
    }

    /** The user chose to go on playing over mobile data: the current item resumes (kind 22). */
    override fun clickResume() {
        RecommendClickListener((target as RecommendFragment).jzvdStdRv, 1).invoke(null)
    }

    /**
     * When the player is released, the current item of the AliyunListPlayerView target is
     * refreshed.
     */
    override fun onReleased() {
        val binding = target as AliyunListPlayerView
        binding.onRefresh(binding.currentIndex)
    }

    /**
     * Every progress value is logged. Once it reaches 100, the current item's state is set to 3
     * and only that row is redrawn through the "ITEM_PAYLOAD" payload, so it updates without a
     * full rebind.
     */
    fun onProgressChanged(progress: Int) {
        val recommendFragment = target as RecommendFragment
        AppHelpers.logIntMessage(progress, "jzvdStdRv progress===")
        if (progress >= 100) {
            val currentItem = recommendFragment.recommendAdapter.data[recommendFragment.currentPosition]
            (currentItem as ShortVideoCommendListBean).state = 3
            val recommendAdapter = recommendFragment.recommendAdapter
            recommendAdapter.notifyItemChanged(
                recommendFragment.currentPosition, "ITEM_PAYLOAD"
            )
            EventTracker.logShortsRecommendEvent(2)
        }
    }

    /**
     * The mute choice is saved as 1 when muted and 2 when not. It is also written to the static
     * VideoMultiAdapter.isMute flag, which every adapter reading that field shares.
     */
    fun onMuteChanged(isMute: Boolean) {
        val recommendFragment = target as RecommendFragment
        f_2.v("SOUND_MUTE:isMute=", isMute)
        val value = if (isMute) 1 else 2
        AppHelper.putIntValue(ConfigKeys.mmkv, ConfigKeys.SOUND_MUTE_KEY, value)
        VideoMultiAdapter.isMute = isMute
        val currentPosition = recommendFragment.currentPosition
        // A negative currentPosition means no item is current, so there is no row to redraw.
        if (currentPosition >= 0) {
            val recommendAdapter = recommendFragment.recommendAdapter
            recommendAdapter.notifyItemChanged(recommendFragment.currentPosition, "ITEM_PAYLOAD")
        }
        f_2.v("SOUND_MUTE:", VideoMultiAdapter.isMute)
        EventTracker.logShortsRecommendEvent(3, isMute)
    }

    /**
     * Needs a HomePageFragment target; the banner is passed to the view model's click tracking
     * with true.
     */
    fun onBannerSelected(banner: BannerBean) {
        val homePageFragment = target as HomePageFragment
        val homePageViewModel = homePageFragment.viewModel
        homePageViewModel.trackBannerClick(banner, true)
    }

    /**
     * Logs the finished download's percent, total size and downloaded size, then hands it to the
     * DownloadService target with the values 0 and false.
     */
    fun onDownloadSuccess(downloadInfo: DownloadInfo) {
        AppHelper.logDebugXLogPair("DownloadService", "success: ")
        val percent = downloadInfo.percent
        val totalSize = downloadInfo.totalSize
        val downloadedSize = downloadInfo.downloadedSize
        AppHelper.logDebugXLogPair(
            "DownloadService",
            "loading: $percent ==== $totalSize ==== $downloadedSize"
        )
        val downloadService = target as DownloadService
        downloadService.updateDownloadState(
            downloadInfo,
            0,
            false
        )
    }

    companion object {
        /**
         * Being volatile, the field makes the fully built instance visible to other threads
         * reading it outside the lock in getInstance.
         */
        @JvmField
        @Volatile
        var instance: AdDownloader? = null

        /**
         * Uses double-checked locking: the outer check skips the lock once the instance exists,
         * and the inner check stops two threads that both saw null from each building one.
         */
        @JvmStatic
        fun getInstance(): AdDownloader? {
            if (instance == null) {
                synchronized(AdDownloader::class.java) {
                    if (instance == null) {
                        val downloader = AdDownloader(0)
                        // The core size and the maximum size are both set to twice the processor
                        // count plus one; 4 processors give 9 threads.
                        val defaultSize = Runtime.getRuntime().availableProcessors() * 2 + 1
                        // Core and maximum sizes are equal and the LinkedBlockingQueue has no
                        // bound, so once all threads are busy, extra tasks wait in the queue. The
                        // one-hour keep-alive does not shrink the pool unless core-thread timeout
                        // is enabled, and AbortPolicy only takes effect if the queue refuses a
                        // task.
                        downloader.target = ThreadPoolExecutor(
                            defaultSize,
                            defaultSize,
                            1L,
                            TimeUnit.HOURS,
                            LinkedBlockingQueue(),
                            Executors.defaultThreadFactory(),
                            ThreadPoolExecutor.AbortPolicy()
                        )
                        instance = downloader
                    }
                }
            }
            // The declared type is nullable, but after the block above the instance has been
            // built, unless the field is later reassigned.
            return instance
        }
    }
}
