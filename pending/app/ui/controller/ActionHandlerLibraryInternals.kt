package app.ui.controller

import app.dispatch.w1_2
import action.CancelableAction
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.k1_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.impl.r1_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.s2_2
import androidx.camera.core.impl.u2_2
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import analytics.CricketPlayEvent
import app.dispatch2.AppUtils
import app.login.LoginViewModel
import app.util3.AppHelpers
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.r0_2
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.CancelAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.PremiumTipFragment
import com.nornelix.daqiandy.ui.filter.FilterFragment
import com.nornelix.daqiandy.ui.homepage.HomePageFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvMatchFragment
import com.nornelix.daqiandy.ui.livetvdetail.LiveTvVideoDetailActivity
import com.nornelix.daqiandy.ui.mine.MineFragment
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentCompleteLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentErrorLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportCommentPostLambda
import com.nornelix.daqiandy.ui.sportlive.fragment.SportLiveDanmakuFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoCommentFragment
import com.nornelix.daqiandy.ui.sportvideo.fragment.SportVideoFragment
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.FragmentFilterBinding
import app.binding.HomePageBinding
import app.widget.listeners.AppExecutors
import executors.PlayerRefreshTask
import java.util.IdentityHashMap
import java.util.UUID
import kotlin.jvm.internal.l
import kotlinx.coroutines.v_2
import cn.jzvd.JZUtils
import org.json.JSONException
import premium.PremiumPageLauncher

/**
 * The kinds' code moved out of [ActionHandler] that the app never constructs: CameraX's preview
 * config builder, Google sign-in's account storage and API client callbacks, the key-value and job
 * maps, and the home, live TV, filter, premium-tip, comment and player-view callbacks whose targets no
 * app code hands in. It stays out of the build.
 */
object ActionHandlerLibraryInternals {
    override fun a(data: Bundle?) {
    }

    /**
     * Returns true when the list is already at its top, or when the first row (the banner row
     * included, when present) starts at or below the top padding.
     */
    override fun b(scrollView: View): Boolean {
        val fragment = target as HomePageFragment
        val recyclerView = (fragment.binding as HomePageBinding).rvCategoryContents

        if (recyclerView.canScrollVertically(-1)) {
            val bannerContainer = fragment.bannerBinding().clBannerContainer
            // While the banner is showing, a list that can still scroll up is never treated as
            // being at the top.
            if (bannerContainer.visibility == View.VISIBLE) return false

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // If no item is laid out yet, the list counts as being at the top.
            if (firstVisiblePosition == RecyclerView.NO_POSITION) return true

            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
                ?: return true

            // Case when top of the first visible item is fully visible
            val topItemOffset = firstVisibleView.top
            // With a banner, the stream card is row 1, so rows 0 and 1 both count as the top.
            val streamCardPosition = if (fragment.homeViewModel().hasBanner()) 1 else 0

            // The item counts as fully visible if its top is at or below the padding; with
            // paddingTop 24, top 30 passes and top 10 does not.
            val size = recyclerView.paddingTop

            return firstVisiblePosition <= streamCardPosition
                    && topItemOffset >= size
        }

        return true
    }

    override fun c() {
        val client = target as r0_2
        // Disconnects every value in f before x.p is reset.
        client.f.values.forEach { it.disconnect() }
        client.x.p = emptySet()
    }

    override fun cancel() {
        when (kind) {
            10 ->
                (target as CancelableAction).cancel()

            CANCEL_TYPE_LOGIN_VIEW_AT_FILM_DETAIL ->
                (target as FilmDetailFragment).let {
                    when {
                        it.viewModel.isLogin() ->
                            AppHelpers.showToast(it, it.getString(R.string.permission_denied))

                        else ->
                            LoginViewModel.startLogin(it.requireActivity(), null)
                    }
                }

            CANCEL_TYPE_LOGOUT_AT_MINE_PAGE ->
                (target as MineFragment).let {
                    when {
                        it.viewModel.isLogin() ->
                            AppHelpers.showToast(it, it.getString(R.string.permission_denied))

                        else ->
                            it.activity?.let { it1 ->
                                it.viewModel.goLogin(it1)
                            }
                    }
                }

            CANCEL_TYPE_ON_BACKPRESSED -> (target as CancelAction).cancel()

            else -> {
                // Every kind not listed above is treated as SportVideoFragment.
                val videoFragment = target as SportVideoFragment
                when {
                    videoFragment.viewModel.isLogin() ->
                        AppHelpers.showToast(
                            videoFragment,
                            videoFragment.getString(R.string.permission_denied)
                        )

                    else ->
                        videoFragment.activity?.let {
                            videoFragment.viewModel.goLogin(it)
                        }
                }
            }
        }
    }

    override fun click() {
        when (kind) {
            CONFIRM_CANCEL_TYPE_OPEN_PREMIUM_PAGE_AT_FILM_DETAIL_FRAGMENT -> {
                val fragment = target as PremiumTipFragment
                PremiumPageLauncher.start(fragment.requireContext(), source = 56)
            }
        }
    }

    override fun close() {
        when (kind) {
            13 -> {
                (target as FilterFragment)
                    .let {
                        it.binding.let { binding ->
                            (binding as FragmentFilterBinding).adContainer
                        }
                    }.visibility = View.GONE
            }
        }
    }

    override fun d(): k1_2 {
        return target as l1_2
    }

    override fun onScrolled(scrollView: NestedScrollView, y: Int) {
        val livetvActivity = target as LiveTvVideoDetailActivity
        // This is the scroll range; a 2400 px child inside an 1800 px view gives 600, so y == 600
        // means the bottom.
        val heightDiff = scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight

        // Reports on every arrival at the exact bottom while the ad is visible, so returning to
        // the bottom reports again.
        if (y == heightDiff && livetvActivity.isAdVisible) {
            livetvActivity.viewModel.let { viewModel ->
                viewModel.adsData.value?.let { adsBean ->
                    adsBean.ownerAds?.let {
                        DataPlatformManager.getInstance()
                            .reportAdShow(it.id?.toLong() ?: return@let, null, 2)
                    }
                }
            }
        }
    }

    /**
     * True once the list cannot scroll further down.
     */
    override fun f(scrollView: View): Boolean {
        val fragment = target as HomePageFragment
        val recyclerView = (fragment.binding as HomePageBinding).rvCategoryContents
        if (!recyclerView.canScrollVertically(1)) {
            return true
        }

        return false
    }

    override fun onNetworkChanged(z1: Boolean, z2: Boolean) {
        val livetvView = target as AliyunListPlayerShortView

        // The tip appears only while the view is active, z2 is set, the tip hasn't been shown yet,
        // and the device is off wifi.
        if (AliyunListPlayerShortView.isActive(livetvView) && z2 && !livetvView.wifiTipShown) {
            if (!JZUtils.isWifiConnected(livetvView.appContext)) {
                AppUtils.showToast(
                    DqApplication.instance,
                    livetvView.context.getString(R.string.aliplayer_wifi_tip)
                )
            }
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val liveTvFragment = target as LiveTvMatchFragment
        liveTvFragment.matchAdapter().setSelectedPosition(position)
        val bean = liveTvFragment.matchAdapter().b[position] as CricketHotMatchBean
        // Both ids must be present; the !! calls below rely on this check.
        if (liveTvFragment.category?.id != null && bean.id != null) {
            EventTracker.trackLiveTvClick(12, matchId = bean.id)

            l.s().record(liveTvFragment.tabId, liveTvFragment.category!!.id!!, bean.id!!)

            val matchId = bean.id!!
            // A missing series name is sent as an empty string.
            val seriesName = bean.seriesName ?: ""

            LiveEventBus.get<CricketPlayEvent>("live_tv_sport_play")
                .post(
                    CricketPlayEvent(
                        1,
                        matchId,
                        seriesName
                    )
                )
        }
    }

    /**
     * Rebuilds client.v and runs it while holding client.a, then signals client.b. The unlock in
     * finally releases the lock even if the build or c() throws.
     */
    override fun i() {
        val client = target as r0_2
        client.a.lock()
        try {
            client.v = com.google.android.gms.common.api.internal.l0_2(
                client,
                client.s,
                client.t,
                client.d,
                client.u,
                client.a,
                client.c
            )
            client.v.c()
            client.b.signalAll()
        } finally {
            client.a.unlock()
        }
    }

    override fun onVisibilityChanged(z: Boolean) {
        val aliyunListPlayerShortView = target as AliyunListPlayerShortView
        aliyunListPlayerShortView.pageVisible = z

        // The refresh is posted to the main handler rather than run inline. The second argument is
        // 0 when hidden and 1 when shown.
        if (!z) {
            AppExecutors.mainHandler.postDelayed(PlayerRefreshTask(this, 0), 0L)
        } else {
            AppExecutors.mainHandler.postDelayed(PlayerRefreshTask(this, 1), 0L)
        }
    }

    override fun k(result: ConnectionResult, i: com.google.android.gms.common.api.i_2, b: Boolean) {
    }

    override fun onSendComment(i: Int, soutId: String?, emojiId: String?) {
        when (kind) {
            //评论
            25 -> {

                val danmakuFragment = target as SportLiveDanmakuFragment

                danmakuFragment.viewModel.let { viewModel ->
                    when {
                        // A silenced user gets a toast and nothing is posted; this check runs
                        // before the empty-content check.
                        viewModel.isSilenced -> {
                            viewModel.toastCenterStr.postValue(
                                AppContextHelper.get().getString(R.string.bullet_chat_silence_toast)
                            )
                            viewModel.updateSilence(true)
                        }

                        // A comment needs text or an emoji; when both are empty only a tip is
                        // shown.
                        soutId.isNullOrEmpty() && emojiId.isNullOrEmpty() ->
                            viewModel.toastStr
                                .value = AppContextHelper.get().getString(
                                R.string.sport_video_comment_tip
                            )

                        else -> {

                            EventTracker.logCommentEvent(7, 0, 0, 14)

                            viewModel.launch(
                                SportCommentPostLambda(
                                    i,
                                    viewModel,
                                    null, soutId, null, null
                                ),
                                SportCommentErrorLambda(2, null),
                                SportCommentCompleteLambda(viewModel, null)
                            )
                        }
                    }
                }
            }

            else -> {
                // Every other kind is forwarded to the video comment view model without checks
                // here.
                val videoCommentFragment = target as SportVideoCommentFragment
                videoCommentFragment.viewModel
                    .sendComment(soutId, emojiId, i, null, null, null, null, null)
            }
        }
    }

    override fun m(): s2_2 {
        return s1(r1_2.a(target as l1_2))
    }

    override fun n(i: Int) {
    }

    override fun o(): Boolean {
        return true
    }

    /**
     * Always throws, so this path never returns a value.
     */
    override fun p(d: com.google.android.gms.common.api.internal.d_2): com.google.android.gms.common.api.internal.d_2 {
        throw IllegalStateException(
            "GoogleApiClient is not connected yet."
        )
    }

    /**
     * Lookups use identity, not equals, so the exact owner instance must be passed.
     */
    @Synchronized
    fun getJob(owner: Any): v_2? {
        return (target as IdentityHashMap<Any, v_2?>)[owner]
    }

    /**
     * Accepts only null, Boolean, Byte, Int, Long, Float, Double, String and arrays of these.
     * Short, Char and anything else throw IllegalArgumentException.
     */
    fun putValue(value: Any?, key: String) {
        val map = target as HashMap<String, Any?>
        if (value == null) {
            map[key] = null
            return
        }
        when (value) {
            is Boolean, is Byte, is Int, is Long, is Float, is Double, is String -> {
                map[key] = value
                return
            }
            is BooleanArray -> {
                // Primitive arrays are stored boxed; for example, an IntArray of 1 and 2 is kept
                // as an Array<Int> of 1 and 2.
                map[key] = value.toTypedArray()
                return
            }
            is ByteArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is IntArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is LongArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is FloatArray -> {
                map[key] = value.toTypedArray()
                return
            }
            is DoubleArray -> {
                map[key] = value.toTypedArray()
                return
            }
            else -> {
                val valueClass = value.javaClass
                if (valueClass == Array<Boolean>::class.java || valueClass == Array<Byte>::class.java
                    || valueClass == Array<Int>::class.java || valueClass == Array<Long>::class.java
                    || valueClass == Array<Float>::class.java || valueClass == Array<Double>::class.java
                    || valueClass == Array<String>::class.java
                ) {
                    map[key] = value
                    return
                }
                throw IllegalArgumentException("Key $key has invalid type $valueClass")
            }
        }
    }

    /**
     * Stops at the first invalid value, and entries copied before it stay in the map.
     */
    fun putAll(bundle: HashMap<String, Any?>) {
        for ((key, value) in bundle) {
            putValue(value, key)
        }
    }

    @Synchronized
    fun removeJob(lifecycle: Any, job: v_2) {
        val lifecycleMap = target as IdentityHashMap<Any, v_2?>
        // Removes the entry only when the stored job is this exact one, so a newer job for the
        // same lifecycle stays.
        if (lifecycleMap[lifecycle] === job) {
            lifecycleMap.remove(lifecycle)
        }
    }

    fun clearStorage() {
        // Holds both this handler's monitor and the storage lock while clearing. apply() finishes
        // the disk write asynchronously.
        synchronized(this) {
            val storage = target as AccountStorage

            storage.lock.lock()
            try {
                storage.preferences.edit().clear().apply()
            } finally {
                storage.lock.unlock()
            }
        }
    }

    /**
     * Loads the saved account first. Without a default account name it stops there.
     */
    constructor(context: Context) : this(AccountStorage.getInstance(context), 0) {
        val storage = target as AccountStorage
        storage.loadSavedAccount()
        val accountName = storage.getFromStore("defaultGoogleSignInAccount")

        if (TextUtils.isEmpty(accountName)) {
            return
        }

        val signInOptionsKey = AccountStorage.prefKey(
            "googleSignInOptions",
            accountName
        )
        val signInOptionsString = storage.getFromStore(signInOptionsKey)
        if (signInOptionsString != null) {
            try {
                // A JSON parse failure is swallowed, so construction still succeeds.
                GoogleSignInOptions.d(signInOptionsString)
            } catch (jsonException: JSONException) {
            }
        }
    }

    constructor(
        context: Context,
        gestureListener: GestureDetector.SimpleOnGestureListener
    ) : this(GestureDetector(context, gestureListener, null), 3)

    /**
     * Kind 4 gives a String-keyed map for putValue and putAll. Kind 8 gives an identity map for
     * getJob and removeJob.
     */
    constructor(registry: Int) : this(
        when (registry) {
            4 -> HashMap<String, Any?>()
            8 -> IdentityHashMap<Any, Any>()
            else -> l1_2.d()
        },
        registry
    ) {
        // Any other kind builds the preview configuration and becomes kind 1
        if (registry != 4 && registry != 8) {
            kind = 1
            configurePreview(target as l1_2)
        }
    }

    constructor(config: l1_2) : this(config, 1) {
        configurePreview(config)
    }

    private fun configurePreview(config: l1_2) {
        // A preset target class other than w1_2 is rejected before any value is written.
        val targetClass = config.j(j0.l.x7, null) as Class<*>?
        if (targetClass != null && targetClass != w1_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }

        val useCaseMode = u2_2.PREVIEW
        config.m(s2_2.k7, useCaseMode)

        config.m(j0.l.x7, w1_2::class.java)

        val targetName = config.j(j0.l.w7, null)
        if (targetName == null) {
            // The random UUID suffix keeps generated target names distinct between instances.
            val targetNameString = "${w1_2::class.java.canonicalName}-${UUID.randomUUID()}"
            config.m(j0.l.w7, targetNameString)
        }

        val sessionCaptureOptionsUnpacker = config.j(d1_2.T6, -1) as Int
        // -1 means unset; an existing value is kept, otherwise 2 is stored.
        if (sessionCaptureOptionsUnpacker == -1) {
            config.m(d1_2.T6, 2)
        }
    }

        @JvmField
        var sInstance: ActionHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ActionHandler {
            // The application context is used so the shared instance keeps no Activity alive.
            val applicationContext = context.applicationContext
            synchronized(ActionHandler::class.java) {
                var instance = sInstance
                if (instance == null) {
                    instance = ActionHandler(applicationContext)
                    sInstance = instance
                }
                return instance
            }
        }
}
