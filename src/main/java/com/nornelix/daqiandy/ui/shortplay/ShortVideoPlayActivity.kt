/*
 * Runs a short-play video screen. initData reads the film id from the intent and starts view-model
 * loads for movie detail, user state, ads state, ad history and ad config. It then wires the list
 * player view, click handlers and LiveData observers to ShortVideoPlayAction objects, each built
 * with an integer code. Both checkEpisodeLocked and initSelectedEpisode decide locking with the
 * same rule: an episode is locked when its number exceeds previousEpisodeCount, unless its id is
 * in adsEpisodeList or f_2.B() returns true. Lifecycle callbacks move the player between
 * background and foreground, save the playback position on pause, and release the player and
 * network callbacks on destroy.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.analytics.MovieLogAction2
import com.aliyun.svideo.common.utils.FastClickUtil
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.language.frg.CallbackDispatcher
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.ui.shortplay.frg.FilmUnlockDialogFragment
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment
import com.nornelix.daqiandy.ui.update.UpdateDialogFragment
import com.nornelix.daqiandy.ui.web.MultiTargetAdapter
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.TextViewCountDownHelper
import com.hugewaves.vidiwave.R
import com.mbridge.msdk.advanced.signal.ParamHelpers
import app.dispatch.AppHelpers
import app.binding.ActivityShortPlayBinding
import app.util3.AppHelper
import kotlinx.coroutines.launch
import netstate.NetworkStateCallback
import tracking.AnalyticsProvider
import app.media2.ActionRouter
import app.store.UserSession
import app.support2.AppUtils
import app.view.hooks.ViewListeners
import java.util.concurrent.atomic.AtomicBoolean

class ShortVideoPlayActivity :
    BaseMvvmActivity<ActivityShortPlayBinding, ShortPlayViewModel>() {

    companion object {
        /** Read by the live TV item action (LiveTvItemAction) before it touches this class. */
        const val defaultPosition = 0
        /**
         * Returns whether the episode at [position] is still locked for the user and
         * passes that state to the player view.
         */
        @JvmStatic
        fun checkEpisodeLocked(activity: ShortVideoPlayActivity, position: Int): Boolean {
            // A missing episode maps to number 0, which isEpisodeVip counts as VIP only if
            // previousEpisodeCount is negative; position must lie inside episodes because get is
            // used here, not getOrNull.
            val isVipEpisode = activity.isEpisodeVip(
                activity.viewModel.currentMovie?.episodes?.get(position)?.number ?: 0
            )
            val isPaidShortPlay =
                activity.viewModel.adsEpisodeList.contains(
                    activity.viewModel.currentMovie?.episodes?.get(position)?.id
                )

            // Example: with previousEpisodeCount 10, episode number 12 whose id is in
            // adsEpisodeList is unlocked; the same episode outside that list, with f_2.B() false,
            // is locked.
            val locked = if (isPaidShortPlay || androidx.media3.exoplayer.f_2.B()) {
                false
            } else {
                isVipEpisode
            }
            // The player view receives the lock state as a side effect before the caller sees the
            // return value.
            activity.binding.listPlayerView.setResumePlayClickState(locked)
            return locked
        }
    }

    var updateChecker: UpdateDialogFragment? = null

    @JvmField
    var movie: MovieResult.MovieBean? = null

    var shortPlayFragment: ShortPlaySelectEpisodeFragment? = null
    var unlockFragment: FilmUnlockDialogFragment? = null

    /**
     * Set back to false in every onResume.
     */
    var adDismissed: Boolean = false

    var networkMonitor: MultiTargetAdapter? = null
    lateinit var downloadHelper: AdDownloader
    var networkCallback: NetworkStateCallback? = null

    var resumeFlag: Boolean = false
    /**
     * Built by hand from activity-scoped store, factory and extras providers, so the view model is
     * created on the first read of viewModel and then shared for the activity's lifetime.
     */
    private val viewModelLazy: ViewModelLazy<ShortPlayViewModel> = ViewModelLazy(ShortPlayViewModel::class, ActivityViewModelStoreProvider(this), ActivityViewModelFactoryProvider(this), ExtrasLambda(this))

    override val viewModel: ShortPlayViewModel get() {
        return viewModelLazy.value
    }

    /**
     * Cleared in onPause and set in onResume; showUnlockDialog opens nothing while it is false.
     */
    var isForeground = true
    /**
     * Once set by showUnlockDialog, it blocks further unlock dialogs until something clears it.
     */
    val selectionGuard = AtomicBoolean(false)

    /**
     * Mirrors the episode index chosen in initSelectedEpisode.
     */
    var currentIndex: Int = 0

    var activityResultLauncher: ActivityResultLauncher<*>? = null

    /**
     * Reset to false on every onResume.
     */
    @JvmField
    var isVisible: Boolean = false

    var adShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is put on the window before the base class runs, so the screen content
        // is kept out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Analytics run only when the screen was opened with a notification_id extra; the same
        // bundle goes to both event loggers.
        val messageId = intent.getStringExtra("notification_id")
        messageId?.let {
            val params = ParamHelpers.paramOf("notification_id", it).bundle
            AnalyticsProvider.getInstance().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }
        // The view model gets the activity and the player view before any launch below can need
        // them.
        viewModel.activity = this
        viewModel.dpPlayer = binding.listPlayerView
        // A missing extra gives id 0, and the detail load below still runs with "0".
        val filmId = intent.getLongExtra("film_id", 0L)
        viewModel.currentMovieId = filmId
        val movieId = filmId.toString()
        viewModel.launch({ LoadMovieDetailSuspend(movieId, viewModel)() }, {}, {}, false)
        // The per-user film state is requested only for a logged-in session.
        if (viewModel.isLogin()) {
            viewModel.launch({ viewModel.fetchFilmUserState(filmId) }, {}, {}, false)
        }
        // Example: a user with valid VIP loads ads state for [1091] only; everyone else loads
        // [1038, 1091].
        val routeTypes = arrayListOf(1038, 1091)
        if (VipManager.lazyHolder.value.isVipValid()) {
            routeTypes.remove(1038)
        }
        viewModel.launch({ viewModel.LoadAdsStateCoroutine(routeTypes) }, {}, {}, false, false)
        viewModel.launch({ viewModel.loadAdsHistoryIds() }, {}, {}, false, false)
        val itemKey = filmId.toString()
        if (viewModel.isLogin()) {
            viewModel.launch({ viewModel.saveStartPlayRecord(this, itemKey) }, {}, {}, false, false)
        }
        viewModel.launch({ viewModel.loadMaxAdsConfig() }, {}, {}, false, false)
        viewModel.versionLive.observe(this, FunctionObserver(ShortVideoPlayAction(this, 0), 1))

        // Starts with the VIP title, subscribe text and tag hidden.
        updateAdsButton(false)
        // 默认空占位数据
        val initialList = ArrayList<ShortPlayBean>()

        // The player starts with an empty list; the correlation table is the view model's
        // positionCache object, not a copy made here.
        binding.listPlayerView.setData(initialList)
        binding.listPlayerView.setCorrelationTable(viewModel.positionCache)
        binding.listPlayerView.setRefreshEnabled(false)

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 4), binding.llBack)

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 5), binding.llCollect)

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 6), binding.llShare)

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 7), binding.animationShortPlay)

        // The listener registered here is unregistered in onDestroy along with the one held by the
        // player view.
        networkMonitor = MultiTargetAdapter(28)
        downloadHelper = AdDownloader(this, 23)
        networkCallback = NetworkStateCallback(networkMonitor)
        networkMonitor?.registerNetworkListener(downloadHelper, networkCallback!!)

        binding.listPlayerView.setOnPlayListener(ShortPlayPlayerListener(this))

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 8), binding.llEpisode)

        ViewListeners.onViewClick(ShortVideoPlayAction(this, 9), binding.llVipSub)

        viewModel.libraryState.observe(this, FunctionObserver(ShortVideoPlayAction(this, 10), 1))

        viewModel.episodeLive.observe(this, FunctionObserver(ShortVideoPlayAction(this, 11), 1))

        // registerForActivityResult must run before the activity reaches STARTED, so this
        // registration belongs in initData rather than in a later callback.
        activityResultLauncher = registerForActivityResult(androidx.fragment.app.PermissionsOrResultContract(2), CallbackDispatcher(this, 12))

        viewModel.toastCenterLive.observe(this, FunctionObserver(ShortVideoPlayAction(this, 1), 1))

        viewModel.statusLive.observe(this, FunctionObserver(ShortVideoPlayAction(this, 2), 1))

        // The guide defaults to shown; after it is shown once the flag is written as false, so
        // later opens take the GONE branch.
        if (app.logging2.AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.KEY_SHORT_PLAY_GUIDE, true)) {
            binding.animationShortPlay.startAnimation()
            binding.frShortPlay.visibility = View.VISIBLE
            ConfigKeys.mmkv.apply {
                enableAutoKeyExpire(0)
                encode(ConfigKeys.KEY_SHORT_PLAY_GUIDE, false)
            }
        } else {
            binding.frShortPlay.visibility = View.GONE
        }
        // Runs in lifecycleScope, so the banner coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { hideBannerDelayCoroutine(this@ShortVideoPlayActivity) }
        viewModel.startAdTimer()
        EventTracker.logShortShowEvent(1, null)
    }


    /**
     * Teardown order: stop and release the player and clear its reference, drop the view's pending
     * update runnable, then unregister both network callbacks and clear the static listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.cancelCountDown(binding.tvVipTag)
        //释放
        val playerView = binding.listPlayerView
        app.logging2.AppHelper.logPlain("mExoPlayer====stop===111")
        val player = playerView.player
        if (player != null) {
            player.stop()
            playerView.player!!.release()
            playerView.player = null
        }
        // Removing the runnable keeps queued player updates from running after the release above.
        playerView.handler.removeCallbacks(playerView.updateRunnable)
        playerView.networkMonitor?.let { viewMonitor ->
            playerView.networkCallback?.let { callback ->
                (viewMonitor.target as ConnectivityManager?)?.unregisterNetworkCallback(callback)
            }
            MultiTargetAdapter.sListener = null
        }
        networkMonitor?.apply {
            MultiTargetAdapter.sListener = null
            networkCallback?.let { callback ->
                (target as ConnectivityManager?)?.unregisterNetworkCallback(callback)
            }
        }
        // The dialog is dismissed only when it exists and is showing.
        unlockFragment?.dialog?.let {
            if (unlockFragment?.dialog?.isShowing == true) {
                unlockFragment?.dismiss()
            }
        }
    }

    override fun onPause() {
        app.logging2.AppHelper.logPlain("ShortVideoFragment onPause")
        super.onPause()
        binding.listPlayerView.setOnBackground(true)
        isForeground = false
        // The episode and its position are kept in the player history, which the next open resumes.
        viewModel.currentEpisode?.id?.let { eid ->
            val seconds = ((binding.listPlayerView.player?.currentPosition ?: 0L) / 1000).toInt()
            // Example: a position of 125400 ms is saved as 125 seconds; with no player, 0 is
            // saved.
            viewModel.launch({ viewModel.savePlayerHistory(eid, seconds) }, {}, {}, false, false)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.listPlayerView.setOnBackground(false)
        (getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
        binding.listPlayerView.resumePlay()
        // Both ad flags start from false on each return to the foreground.
        isVisible = false
        adDismissed = false
        isForeground = true
    }

    override fun onStop() {
        super.onStop()
        // The background flag is set again here, so a stop that follows a pause leaves the player
        // marked as in the background.
        binding.listPlayerView.setOnBackground(true)
    }

    /**
     * false hides the three VIP views. true acts only when adsState.enable is true: if f_2.B() is
     * false it shows subscribe, and if it is true it shows renew plus a remaining-time tag.
     */
    fun updateAdsButton(enable: Boolean) {
        if (enable) {
            if (viewModel.adsState?.enable == true) {
                binding.imgVipTitle.visibility = View.VISIBLE
                binding.tvVipSub.visibility = View.VISIBLE
                if (!androidx.media3.exoplayer.f_2.B()) {
                    binding.tvVipSub.text = getString(R.string.subscribe)
                    AppHelper.loadResourceImage(binding.imgVipTitle, this, R.drawable.ic_player_short_un_pre)
                } else {
                    binding.tvVipSub.text = getString(R.string.renew)
                    AppHelper.loadResourceImage(binding.imgVipTitle, this, R.drawable.ic_player_short_pre)

                    var format = ""
                    // Day mapping: null or more than 7 leaves format empty and hides everything; 1
                    // gives one_day_left; 2 to 7 give days_left; 0 falls back to the user's VIP
                    // end date.
                    val vipSurplusDay = VipManager.getVipRemainingDays()
                    var endDate: Long = 0
                    vipSurplusDay?.let {
                        if (vipSurplusDay == 0) {
                            val user: User? = UserSession.getCurrentUser()
                            if (user?.vipInfos?.endDate != null) {
                                // A free_ads tag and a countdown are used only when the stored end
                                // date is still in the future.
                                if (user.vipInfos?.endDate?.toLong()?.minus(System.currentTimeMillis())!! > 0) {
                                    endDate = user.vipInfos?.endDate?.toLong()!!
                                    format = getString(R.string.free_ads)
                                }
                            }
                        } else if (vipSurplusDay <= 7) {
                            format = if (vipSurplusDay == 1) getString(R.string.one_day_left)
                            else getString(R.string.days_left, vipSurplusDay)
                        }
                    }

                    // An empty format means there is nothing to show, so the views are hidden and
                    // any running countdown is stopped.
                    if (format.isEmpty()) {
                        binding.ctVipTag.visibility = View.GONE
                        binding.imgVipTitle.visibility = View.GONE
                        binding.tvVipSub.visibility = View.GONE
                        CommonUtils.cancelCountDown(binding.tvVipTag)
                    } else {
                        binding.ctVipTag.visibility = View.VISIBLE
                        // endDate is non-zero only from the zero-day branch, so only that case
                        // gets a live countdown; other cases show static text.
                        if (endDate > System.currentTimeMillis()) {
                            val tagView = binding.tvVipTag
                            val finishAction = ActionRouter(this, 19)
                            CommonUtils.cancelCountDown(tagView)
                            // Remaining time until the VIP end date
                            var remaining = endDate
                            // Example: an endDate 90000 ms ahead of now leaves remaining at 90000,
                            // which starts a 90-second countdown.
                            val now = System.currentTimeMillis()
                            if (remaining > now) {
                                remaining -= now
                            }
                            // A non-positive remainder shows 00:00 and runs the finish action at
                            // once instead of starting a timer.
                            if (remaining <= 0L) {
                                tagView.text = "00:00"
                                finishAction.onFinish()
                            } else {
                                val helper = TextViewCountDownHelper(tagView, remaining, finishAction)
                                // The helper is stored on the view under tag_count_down_timer, and
                                // the timer is built from that same helper.
                                tagView.setTag(R.id.tag_count_down_timer, helper)
                                helper.timer = TaskCountDownTimer(helper, remaining, 6).start()
                            }
                        } else {
                            CommonUtils.cancelCountDown(binding.tvVipTag)
                            binding.tvVipTag.text = format
                        }
                    }
                }
                // The view event is logged whenever adsState.enable is true, in either branch.
                EventTracker.logCustomEvent("play_page_pre_button2_view", MovieLogAction2(5, viewModel.currentMovie?.id))
            }
        } else {
            binding.ctVipTag.visibility = View.GONE
            binding.imgVipTitle.visibility = View.GONE
            binding.tvVipSub.visibility = View.GONE
        }
    }

    /** The play listener's pause state: the list player pauses, or plays on where it may. */
    fun updatePauseState(paused: Boolean) {
        if (paused) binding.listPlayerView.pause() else binding.listPlayerView.resumePlay()
    }

    /**
     * Opens at most one unlock dialog while selectionGuard is unset and the activity is in the
     * foreground. It pauses the player and its host listener first.
     */
    fun showUnlockDialog(position: Int) {
        if (!selectionGuard.get() && isForeground) {
            selectionGuard.set(true)
            val playerView = binding.listPlayerView
            app.logging2.AppHelper.logPlain(
                StringBuilder("setSelectPosition===2222====selectPosition===").append(position).append("====mSelectPosition===")
                    .append(playerView.currentPosition).toString()
            )
            playerView.isPaused = true
            playerView.playButton.setImageResource(R.drawable.ic_short_play_start)
            playerView.playerHost?.let {
                (it as ShortPlayPlayerListener).handleResumeOrPause(false, false)
            }
            // Any earlier dialog is dismissed and dropped before a new one is built, so two never
            // stack.
            unlockFragment?.let {
                it.dismiss()
                unlockFragment = null
            }
            unlockFragment = FilmUnlockDialogFragment().apply {
                arguments = bundleOf(
                    "asd_state" to viewModel.isReplay
                )
            }
            app.logging2.AppHelper.logPlain("shortPlayUnlockFragment====111===position=$position")

            // The click handler keeps the requested position for when the user picks an unlock
            // option.
            unlockFragment?.showUnlockDialog(supportFragmentManager, EpisodeClickHandler(this@ShortVideoPlayActivity, position))
        }
    }

    /**
     * Repeated fast clicks return before any request. Otherwise guestOrderCheck runs with the
     * callback, and the second handler receives the same callback.
     */
    fun loadVipEpisode(position: Int) {
        val vm = viewModel
        val callback: (Boolean) -> Unit = { IndexedCallbackLambda(this, position, 7).invoke(it) }
        if (FastClickUtil.isFastClickLong()) return
        vm.launch(
            { vm.guestOrderCheck(callback) },
            LaunchCallbackSuspend(callback),
            ClearLoadingFlagSuspend(vm),
            false,
            false
        )
    }

    /**
     * Example: with previousEpisodeCount 10, episode 11 is VIP and episode 10 is not; with no
     * movie or no count, nothing is VIP.
     */
    fun isEpisodeVip(episodeNumber: Int): Boolean {
        val min = movie?.previousEpisodeCount ?: return false
        val max = episodeNumber
        return max > min
    }

    /**
     * Applies the view model's selected index to the title, the view model and the player. It
     * loads VIP content when the episode is locked under the same rule as checkEpisodeLocked,
     * using getOrNull so that an out-of-range index counts as unlocked.
     */
    fun initSelectedEpisode() {
        val index = viewModel.selectedEpisode.index
        currentIndex = index
        viewModel.resolutionIndex = index
        val isVipEpisode = isEpisodeVip(
            viewModel.currentMovie?.episodes?.getOrNull(index)?.number ?: 0
        )
        val isPaidShortPlay =
            viewModel.adsEpisodeList.contains(
                viewModel.currentMovie?.episodes?.getOrNull(index)?.id
            )

        val vipEpisode = if (isPaidShortPlay || androidx.media3.exoplayer.f_2.B()) {
            false
        } else {
            isVipEpisode
        }
        updateEpisodeTitle(index)

        viewModel.selectEpisode(index)
        binding.listPlayerView.setCurrentPosition(index)

        androidx.media3.exoplayer.f_2.A(
            StringBuilder("initViewByData======selectPosition===").append(index).append("===vipEpisode==="),
            vipEpisode
        )
        if (vipEpisode) {
            binding.listPlayerView.setResumePlayClickState(vipEpisode)
            loadVipEpisode(index)
        }
        movie?.let {
            // Example: with 20 episodes, index 19 marks the last episode; this method only ever
            // sets the flag to true.
            if (index + 1 == it.episodes?.size) {
                isLastEpisode = true
            }
        }
    }

    var isLastEpisode: Boolean = false


    @JvmField
    var lastTime: Long = 0

    /**
     * Index 0 always shows the trailer label. Other indexes format the episode number into
     * short_player_episode_select. A missing episode yields null, which leaves the TextView empty.
     */
    fun updateEpisodeTitle(index: Int) {
        binding.tvEpisode.text = if (index == 0) getString(R.string.trailer)
        else movie?.episodes?.getOrNull(index)?.number?.let {
            getString(R.string.short_player_episode_select).format(it)
        }
    }

    /**
     * Toggles the player's bottom view and groupView together.
     */
    fun setBottomBarVisible(visible: Boolean) {
        binding.listPlayerView.bottomView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.groupView.visibility = if (visible) View.VISIBLE else View.GONE
    }


}
