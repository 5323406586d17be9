/*
 * Hosts the live TV detail screen: it reads a channel id from the intent, asks
 * LiveTvDetailViewModel to load that channel, and reacts to the view model's LiveData streams by
 * forwarding each value to handleLiveTvDetailClick with a numeric code. Playback goes from
 * loadPlayUrl either to a fresh URL fetch through VideoDetailLoader or straight to playChannel,
 * which builds a JZDataSource from the channel's videos and feeds it to the Jzvd player. startTime
 * is shared by the channel observer and both reporting methods, so watch time is reported in
 * segments that end at each orientation change and on stop. In landscape, a channel list popup can
 * switch channels through a LiveEventBus event.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.res.Configuration
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.daqiandy.bean.LiveTvChannelBean
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.SelectionBitRateBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.utils.SpacingItemDecoration
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.adapter.MultiItemAdapter
import app.analytics.ChannelEvent
import com.nornelix.daqiandy.bean.Channel
import app.binding.LiveTvDetailBinding
import app.listener.LiveTvChannelPopWindow
import app.logging2.AppHelper
import app.mqtt.MqttManager
import app.store.HttpPrefs
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick

class LiveTvVideoDetailActivity :
    BasePlayerMvvmActivity<LiveTvDetailBinding, LiveTvDetailViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Channel being shown on this screen; the reporting methods read the view model's
     * channelDetail, not this field.
     */
    var channelDetail: LiveTvChannelDetailBean? = null
    override val viewModel: LiveTvDetailViewModel by viewModels()

    lateinit var newsAdapter: MultiItemAdapter
    lateinit var popularAdapter: MultiItemAdapter

    /**
     * Index into the channel's videos list, also used as the data source's selected URL index;
     * loadPlayUrl resets it to 0 when it is out of range.
     */
    var videoIndex = DEFAULT_INDEX

    /**
     * Start of the current watch-time segment in epoch milliseconds.
     */
    var startTime = 0L

    // 为 true 时横竖屏切换才上报观看时长
    var isReady = false

    // 是否等待播放
    private var isPendingPlay = false

    // 可选的码率
    var bitRateList: MutableList<SelectionBitRateBean>? = null

    /** Set when the ad slot plays the app's own ad. */
    var isAdsPlaying = false

    /**
     * Held so the previous bus observer can be removed before a new popup registers its own.
     */
    private var channelSelectObserver: Observer<ChannelEvent>? = null

    val playerCallback = LiveTvPlayerListener(this)

    override fun initData() {
        super.initData()

        // A missing extra yields 0; the id is stored on the view model before loadChannel so
        // toChannelPlay can compare against it.
        val channelId = intent.getLongExtra("channelId", 0L)
        viewModel.lastChannelId = channelId

        newsAdapter = MultiItemAdapter(
            R.layout.rlv_live_tv_item_item,
            mutableListOf(),
            14
        )
        binding.newsList.apply {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(this@LiveTvVideoDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            // Spacing is given in dp and converted to pixels; at density 3.0 this is 42 and 24
            // pixels.
            RecyclerUtils.addDecoration(
                this, SpacingItemDecoration(
                    (this@LiveTvVideoDetailActivity.resources.displayMetrics.density * 14).toInt(),
                    (this@LiveTvVideoDetailActivity.resources.displayMetrics.density * 8).toInt()
                )
            )
        }

        popularAdapter = MultiItemAdapter(
            R.layout.rlv_live_tv_item_item,
            mutableListOf(),
            14
        )
        binding.popularList.apply {
            adapter = popularAdapter
            layoutManager = LinearLayoutManager(this@LiveTvVideoDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            RecyclerUtils.addDecoration(
                this, SpacingItemDecoration(
                    (this@LiveTvVideoDetailActivity.resources.displayMetrics.density * 14).toInt(),
                    (this@LiveTvVideoDetailActivity.resources.displayMetrics.density * 8).toInt()
                )
            )
        }

        viewModel.loadChannel(channelId, this)
        // Both loads run with empty error and completion handlers, so a failure leaves the screen
        // unchanged.
        viewModel.launch({ fetchImInfo(this, viewModel) }, { }, { }, false, false)
        viewModel.launch({ loadBannerAds(viewModel) }, { }, { }, false, false)
        binding.backLayout.installSafeClick {
            handleLiveTvDetailClick(this, 6, it)
        }
        binding.newsMoreButton.installSafeClick {
            toLiveTvChannelList(false)
        }
        binding.moreText.installSafeClick {
            toLiveTvChannelList(true)
        }
        newsAdapter.setOnItemClickListener(liveTvChannelClickListener(0))
        popularAdapter.setOnItemClickListener(liveTvChannelClickListener(1))
        binding.shareButton.installSafeClick {
            handleLiveTvDetailClick(this, 1, it)
        }

        // Each delivered channel starts a new timing segment, fills both rows and plays.
        viewModel.channelLiveData.observe(this, Observer { channel ->
            startTime = System.currentTimeMillis()
            handleLiveTvDetailClick(this, 0, channel)
        })

        // The channel groups, asked for from the player, show in the side panel.
        viewModel.errorLiveData.observe(this, Observer { list ->
            lifecycleScope.launch { getShowChannelsWhenResumed(list) }
        })

        // A fresh play URL for the current video.
        viewModel.categoryLiveData.observe(this, Observer {
            handleLiveTvDetailClick(this, 3, it)
        })

        viewModel.adsLiveData.observe(this, Observer {
            handleLiveTvDetailClick(this, 4, it)
        })

        viewModel.toastLiveData.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
        }

        // The follow state of the current channel.
        viewModel.attentionLiveData.observe(this, Observer {
            handleLiveTvDetailClick(this, 5, it)
        })
    }

    /**
     * Chooses between refreshing the play URL and playing the stored one; an empty or null videos
     * list does nothing.
     */
    fun loadPlayUrl(channelDetail: LiveTvChannelDetailBean) {
        val videos = channelDetail.videos
        if (!videos.isNullOrEmpty()) {
            // Example: with two videos and videoIndex 3, the index falls back to 0 before reading.
            if (videos.size <= videoIndex) {
                videoIndex = 0
            }
            val video = videos[videoIndex]
            // The URL is fetched again only when HttpPrefs.isServerTimeValid accepts expireTime
            // and both id and resolution are present.
            if (HttpPrefs.isServerTimeValid(video.expireTime) && channelDetail.id != null &&
                video.resolution != null
            ) {
                viewModel.launch({ VideoDetailLoader(channelDetail.id!!, this, video.resolution!!, viewModel)() }, VideoErrorToastHandler(viewModel), { })
                // Returning here keeps the stored URL from also being played; the loader's result
                // arrives through the view model.
                return
            }
            playChannel(channelDetail)
        }
    }

    /**
     * A player that is already current keeps running and only swaps its URL from position 0;
     * otherwise it is set up anew.
     */
    fun playChannel(channelDetail: LiveTvChannelDetailBean) {
        val source = buildDataSource(channelDetail)
        source?.let { source ->
            if (player == Jzvd.CURRENT_JZVD) {
                player.changeUrl(source, 0L)
            } else {
                player.setUp(
                    source,
                    if (player.screen == -1) 0 else player.screen,
                    JZMediaExo::class.java
                )
                // Playback starts unless resumed is false or the Wi-Fi dialog is shown; a null
                // resumed still starts it.
                if (resumed != false && !player.showWifiDialogIfNeeded()) {
                    player.startVideo()
                }
            }
        }
    }

    /**
     * Every entry maps to the URL of the first video, so the entries differ only by label.
     * videoUrl must be non-null or this throws.
     */
    fun buildDataSource(channelDetail: LiveTvChannelDetailBean): JZDataSource? {
        val videos = channelDetail.videos
        if (!videos.isNullOrEmpty()) {
            // LinkedHashMap keeps the bitrate order, so currentUrlIndex addresses entries by their
            // position; tracks sharing a name collapse into one entry.
            val urlsMap = LinkedHashMap<String, String>()
            val video = videos[0]
            val defaultUrl = video.videoUrl!!
            if (!bitRateList.isNullOrEmpty()) {
                bitRateList!!.forEach { selectionBitRateBean ->
                    urlsMap[selectionBitRateBean.trackName] = defaultUrl
                }
            } else {
                // With no bitrate list there is one entry, labelled with the auto string.
                urlsMap[getString(R.string.live_tv_detail_auto)] = defaultUrl
            }
            val source = JZDataSource(urlsMap, channelDetail.name)
            source.currentUrlIndex = videoIndex
            source.headerMap = channelDetail.headerParameters
            return source
        }
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Until isReady is set, a rotation neither reports nor restarts the segment.
        if (!isReady) return
        val isLandscape =
            resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // 横竖切换，结束上一段时间上报
        // 计算当前时间与开始时间之间的差值
        val lookTime = (System.currentTimeMillis() - startTime) / 1000
        val epId = viewModel.lastChannelId
        // The configuration already holds the new orientation, so the segment just ended ran in
        // the other one: turning to portrait reports 1 for landscape, turning to landscape reports
        // 2 for portrait.
        val st = if (!isLandscape) 1 else 2
        AppHelper.logInfoTagged(
            "lookTime===tv--detail==onConfigurationChanged===lookTime==${lookTime}==epId==${epId}===isLand==${isLandscape}==st==$st" + "====startTime==" + startTime
        )
        DataPlatformManager.getInstance()
            .uploadTimingRecord(startTime, null, epId, 6, st, lookTime, viewModel.channelDetail?.name)
        // The next segment starts now, so time is not counted twice.
        startTime = System.currentTimeMillis()
    }

    /**
     * Reports the running segment without restarting startTime; here the current orientation is
     * the one watched, so landscape gives 1 and portrait 2, as in onConfigurationChanged.
     */
    fun reportLookTimeOnStop() {
        val lookTime = (System.currentTimeMillis() - startTime) / 1000
        val epId = viewModel.lastChannelId
        val isLandscape =
            resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        val st = if (isLandscape) 1 else 2
        AppHelper.logInfoTagged(
            "lookTime===tv==onStateStop===lookTime==${lookTime}==epId==${epId}===isLand==${isLandscape}==st==$st"
        )
        DataPlatformManager.getInstance()
            .uploadTimingRecord(startTime, null, epId, 6, st, lookTime, viewModel.channelDetail?.name)
    }

    private fun toChannelPlay(channel: Channel) {
        // A channel without an id is ignored, and so is the channel already playing.
        val channelId = channel.id ?: return
        if (viewModel.lastChannelId == channelId) {
            return
        }
        videoIndex = 0
        // Bitrate labels from the old channel are dropped so buildDataSource falls back to the
        // single auto entry until new ones arrive.
        bitRateList = null
        viewModel.loadChannel(channelId, this)
    }


    fun showChannelList(list: List<Channel>) {
        // The list is shown only in landscape; in portrait the call does nothing.
        if (isFinishing || isDestroyed) return
        if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // The last argument is the current channel's position, or -1 when it is not in the
            // list.
            val popup = LiveTvChannelPopWindow(this, list, viewModel.lastChannelId, list.indexOfFirst { it.id == viewModel.lastChannelId })
            // Posting to the player shows the popup on a later pass of the message queue, anchored
            // to the player's end edge.
            player.post {
                popup.showAtLocation(player, Gravity.END, 0, 0)
            }
            channelSelectObserver?.let {
                LiveEventBus.get<ChannelEvent>("live_tv_select_channel").removeObserver(it)
            }
            val observer = Observer<ChannelEvent> {
                // A selection closes the popup before switching, and toChannelPlay skips the
                // channel already playing.
                popup.dismiss()
                toChannelPlay(it.data)
            }
            channelSelectObserver = observer
            // Observing with this activity as owner ties the subscription to its lifecycle.
            LiveEventBus.get<ChannelEvent>("live_tv_select_channel").observe(this, observer)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener on the shared MqttManager instance.
        MqttManager.instance.listener = null
    }

    /**
     * The flag is passed on as is: the more button sends true, the news more button sends false.
     */
    private fun toLiveTvChannelList(position: Boolean) {
        // Both rows show channels of the channel's category, which the category screen lists.
        handleLiveTvDetailClick(this, 7, position)
    }

}
