/*
 * Shows one sports video with a player, a collapsing title bar and a pager of detail and comment
 * tabs. initData takes the video, or a match id, from the intent and asks the view model for
 * details. LiveData results come back through SportVideoContentCallback, which fills the views and
 * calls checkAndPlay. checkAndPlay either launches LoadRelatedVideosCoroutine or passes the video
 * to setUpPlayer. setUpPlayer maps resolutions to URLs, then either sets up a new video or
 * switches the URL of the one already playing. matchCommentOpen, currentTab and currentUrlIndex
 * are shared with that callback.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.filmdetail.AppBarOffsetListener
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.widgets.MyLinePagerIndicator
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.widgets.player.VideoPlayer
import app.binding.SportVideoBinding
import app.view.hooks.installSafeClick
import kotlin.jvm.internal.Ref
import app.store.HttpPrefs

class SportVideoContentActivity : BasePlayerMvvmActivity<SportVideoBinding, SportVideoViewModel>() {

    var indicator: MyLinePagerIndicator? = null

    /**
     * Read from the intent; when true, the callback opens the comment tab (index 1) once details
     * arrive.
     */
    var matchCommentOpen = false

    /**
     * Index of the chosen resolution. It is kept across setUpPlayer calls and reset to 0 when it
     * no longer fits the entries.
     */
    var currentUrlIndex = 0

    var currentTab = 0

    override val viewModel: SportVideoViewModel by viewModels()

    /**
     * Only the first play info's expireTime is checked. If HttpPrefs.isServerTimeValid accepts it
     * and the video has an id, a load is launched and nothing plays yet. Otherwise the video goes
     * straight to setUpPlayer.
     */
    fun checkAndPlay(video: SportVideo) {
        if (video.playInfos.isNullOrEmpty()) return
        val playInfo = video.playInfos?.get(0)
        val expireTime = playInfo?.expireTime
        val id = video.id
        if (HttpPrefs.isServerTimeValid(expireTime) && id != null) {
            viewModel.launch(
                { LoadRelatedVideosCoroutine(id, viewModel)() },
                { ToastFailureCoroutine(viewModel)(it) },
                { }
            )
        } else {
            setUpPlayer(video)
        }
    }

    override fun initData() {
        super.initData()
        player.jzVideoListener = jzVideoListener

        val video = intent.getParcelableExtra<SportVideo?>("video")
        matchCommentOpen = intent.getBooleanExtra("match_type_open_comment", false)
        if (video == null) {
            // Without a video extra, the id comes from match_id and is 0 when absent.
            val id = intent.getLongExtra("match_id", 0L)
            viewModel.loadVideoDetail(id)
        } else {
            // The passed video is stored first so viewModel.video is set before details arrive. A
            // passed video without an id loads nothing.
            viewModel.video = video
            video.id?.let {
                viewModel.loadVideoDetail(it)
            }
        }

        binding.toolbar.alpha = INITIAL_ALPHA
        binding.toolbar.visibility = View.INVISIBLE
        binding.toolbar.alpha = INITIAL_ALPHA
        binding.toolbar.visibility = View.INVISIBLE

        // -1 is the starting state; the same IntRef is handed to AppBarOffsetListener so the value
        // carries across offset callbacks.
        val state = Ref.IntRef().apply { element = -1 }
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                state,
                this,
                4
            )
        )

        // The second argument picks the branch in SportVideoContentCallback: 2 and 3 close the
        // screen, and 4 runs the login-gated action.
        installSafeClick(SportVideoContentCallback(this, 2), binding.llBack)
        installSafeClick(SportVideoContentCallback(this, 3), binding.backCover)
        
        installSafeClick(SportVideoContentCallback(this, 4), binding.llEditBar)

        // Related data goes to branch 0. Branch 1 treats its value as a list of play infos and
        // sets the player up again.
        viewModel.relationLiveData.observe(this, FunctionObserver(SportVideoContentCallback(this, 0), 15))

        viewModel.errorLiveData.observe(this, FunctionObserver(SportVideoContentCallback(this, 1), 15))
    }

    /**
     * Entries with a blank name or URL are skipped. A repeated resolution name keeps its first
     * position in the map but takes the later URL.
     */
    fun setUpPlayer(video: SportVideo) {
        video.playInfos?.let {
            if (it.isEmpty()) return

            val urlMap = LinkedHashMap<String, String>()
            it.forEach { item ->
                val name = item.resolutionDesc
                val url = item.playUrl
                if (!name.isNullOrBlank() && !url.isNullOrBlank()) {
                    urlMap[name] = url
                }
            }
            // A stale index past the end of the kept entries falls back to the first entry; for
            // example, index 3 with 2 entries becomes 0.
            if (urlMap.size <= currentUrlIndex) {
                currentUrlIndex = 0
            }
            val jzDataSource = JZDataSource(urlMap, video.title)
            jzDataSource.currentUrlIndex = currentUrlIndex
            if (player is VideoPlayer) {
                (player as VideoPlayer).playInfo = it[currentUrlIndex]
            }
            // 判断是切换清晰度还是播放新视频
            if (player != Jzvd.CURRENT_JZVD) {
                // 播放新视频
                player.setUp(
                    jzDataSource,
                    if (player.screen != -1) player.screen else 0,
                    JZMediaExo::class.java
                )

                // Playback starts only when auto-play is on and no Wi-Fi dialog was shown.
                if (!autoPlayEnabled) {
                    return@let
                }
                if (player.showWifiDialogIfNeeded()) return@let
                player.startVideo()
            } else {
                // 切换当前播放的URL，不更换视频
                player.changeUrl(jzDataSource, player.getCurrentPositionWhenPlaying())
            }
        }
    }

    

    /**
     * Created when the activity is constructed, so it already exists when initData assigns it to
     * the player.
     */
    private val jzVideoListener: SportVideoPlayerListener = SportVideoPlayerListener(this)

    companion object {
        private const val INITIAL_ALPHA = 0.0f
    }

    /** A tab title was tapped. */
    fun switchTab(index: Int) {
        IndexedCallbackLambda(index, this, 14).invoke(null)
    }
}
