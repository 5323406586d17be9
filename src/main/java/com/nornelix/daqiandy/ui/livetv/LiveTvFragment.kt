/*
 * Runs the live TV screen: a player view, an optional channel search panel, a premium layout, a
 * mask and an empty view. initData connects view-model LiveData and event-bus keys to
 * LiveTvUiEventHandler or LiveTvObserver instances, then asks the view model for the default
 * channels. playChannel, playWithResolution, playCricket and playSportLive each build a
 * JZDataSource. Each then either sets up the player and starts it, or swaps the address in place
 * when this player is already Jzvd.CURRENT_JZVD. startTime feeds the watch-time reports, while
 * urlIndex and bitRateList shape the sources. Lifecycle hooks mute, disconnect MQTT and reload the
 * channel list.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.daqiandy.bean.LiveTVLanguageBean
import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiItemAdapter
import app.binding.FragmentLiveTvNewBinding
import listener.onItemLongClick
import app.common.setThrottledLongClick
import app.logging2.AppHelper
import app.mqtt.MqttManager
import app.store.HttpPrefs
import app.support2.LiveEventBus2
import viewext.installListener
import app.view.hooks.installSafeClick
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.SelectionBitRateBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.livetv.fragment.BaseLivePlayerFragment
import com.nornelix.daqiandy.utils.RegionUtils
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus

class LiveTvFragment : BaseLivePlayerFragment<FragmentLiveTvNewBinding, LiveTvViewModel>() {
    /**
     * The search-result adapter; it stays null unless the fragment was opened with input_type 1.
     */
    var adapter: MultiItemAdapter? = null
    /** The purchase page's result launcher, as the live TV's premium entry hands it on. */
    val purchaseSource: ActivityResultLauncher<Intent>? get() = resultLauncher

    /**
     * Registered in initData and null before then, so purchaseSource is also null until initData
     * has run.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? =
        null
    /**
     * Start of the current watch-time segment in milliseconds; onConfigurationChanged resets it
     * after each upload.
     */
    var startTime: Long = 0L

    /**
     * Gate for onConfigurationChanged: while false, rotations send no timing record and leave
     * startTime as it is.
     */
    var configChangeEnabled: Boolean = false
    var selectedIndex = 0
    var errorCount: Int = 0

    /**
     * Read only in onResume, where null or false never shows the forbidden text.
     */
    var privacyLocked: Boolean? = null // 锁状态

    var currentChannel: LiveTvChannelDetailBean? = null
    /**
     * Becomes currentUrlIndex of each source built by buildDataSource; playWithResolution resets
     * it to 0 when it falls outside the video list.
     */
    var urlIndex: Int = 0
    /**
     * When non-empty, each track name becomes one entry of the source map; otherwise a single auto
     * entry is used.
     */
    var bitRateList: List<SelectionBitRateBean>? = null

    override val viewModel: LiveTvViewModel by viewModels()

    val channelList: ArrayList<LiveTVLanguageBean> = ArrayList()

    val handler = Handler(Looper.getMainLooper())

    /**
     * One callback instance is kept so the same listener is attached to the player in initData.
     */
    private val playerListener = LiveTvPlayerCallback(this)

    /**
     * Only input_type 1 gets the search panel. A missing bundle gives null, which differs from 1,
     * so the title container is hidden.
     */
    override fun initData() {
        val inputType = arguments?.getInt("input_type", 0)
        if (inputType != 1) {
            binding.titleContainer.visibility = View.GONE
        } else {
            binding.titleContainer.visibility = View.VISIBLE
            setChannelListVisible(false)
            adapter =
                MultiItemAdapter(HISTORY_LIST, arrayListOf())
            val emptyView = LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_empty, null, false
            )
            emptyView.findViewById<TextView>(R.id.tv_content).setText(getString(R.string.history_empty))
            adapter?.setEmptyView(emptyView)
            binding.searchList.adapter = adapter
            binding.searchList.layoutManager = LinearLayoutManager(activity)
            // A throttled long click on any result closes the results, dropping the search focus
            // as well.
            adapter?.setThrottledLongClick { _: View, _: Int ->
                hideSearchResults()
            }
            adapter?.onItemLongClick {
            }
            adapter?.setOnItemChildClickListener(AttentionClickHandler(this))
            viewModel.playerStateLiveData.observe(this) { LiveTvUiEventHandler(this, 12)(it) }
            binding.searchPreLayout.installSafeClick {
                setChannelListVisible(true)
            }

            binding.cancelText.installSafeClick {
                setChannelListVisible(false)
            }
            // Focus shows the list even before any query, so earlier results reappear.
            binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.searchList.visibility = View.VISIBLE
                }
            }
            binding.searchList.installListener(emptyList(), true) {
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clearing the box hides the list, but it does not clear the adapter's items.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        binding.searchList.visibility = View.GONE
                    }
                }
            })
            // Only the search action triggers a query, and blank text after trimming is ignored.
            // Returning false leaves the editor's default handling in place.
            binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val key = v.text.toString().trim()
                    if (key.isNotEmpty()) {
                        viewModel.searchLocalChannels(key)
                    }
                }
                false
            }
            // Any posted list, including an empty one, makes the list visible, so an empty result
            // shows the adapter's empty view.
            viewModel.searchResultLiveData.observe(this) { list ->
                adapter?.setList(list as Collection<Any>?)
                binding.searchList.visibility = View.VISIBLE
            }
            LiveEventBus.get<Any?>(KEY_SEARCH_CHANNEL_VIEW).observe(this) {
                setChannelListVisible(false)
            }
        }
        AppHelper.logInfoTagged("judgeShowCastViewForAdStatus=====2222")
        binding.player.showCast = true
        // dpPlayer must be set before requirePlayer() is called, since the listener is attached
        // through it.
        binding.player.also {
            dpPlayer = it
            requirePlayer().jzVideoListener = playerListener
        }
        binding.emptyViewBinding.refreshText.visibility = View.VISIBLE
        binding.emptyViewBinding.contentText.text = getString(R.string.rlv_empty_data)
        // The empty view starts visible and the indicator hidden until data arrives.
        setEmptyVisible(true)

        // Only the detail and select-channel paths update currentChannel. The other play sources
        // leave it unchanged.
        // The language tabs, the empty view, a refreshed stream address and the channel detail.
        viewModel.detailLiveData.observe(this) { LiveTvUiEventHandler(this, 0)(it) }
        viewModel.playUrlLiveData.observe(this) { LiveTvUiEventHandler(this, 19)(it) }
        viewModel.errorLiveData.observe(this) { LiveTvUiEventHandler(this, 20)(it) }

        LiveEventBus.get<Any?>(KEY_SELECT_CHANNEL_PLAY).observe(this, LiveTvObserver(this, 0))
        viewModel.channelDetailLiveData.observe(this) { LiveTvUiEventHandler(this, 1)(it) }

        viewModel.epgLiveData.observe(this) {
        }

        // The channels to pick from in landscape.
        viewModel.channelListLiveData.observe(this) { LiveTvUiEventHandler(this, 2)(it) }

        binding.adsView.installListener(emptyList(), true) {
            binding.player.showCast = true
        }

        viewModel.favoriteLiveData.observe(this) { LiveTvUiEventHandler(this, 4)(it) }
        // The member preview ran out.
        viewModel.sourcesLiveData.observe(this) { LiveTvUiEventHandler(this, 5)(it) }

        // Login and logout both reload the channel list, because what is returned can depend on
        // the user.
        LiveEventBus2.get(LOGIN_SUCCESS).observe(this) {
            viewModel.getChannelList(requireActivity())
        }

        LiveEventBus2.get(LOGOUT).observe(this) {
            viewModel.getChannelList(requireActivity())
        }

        LiveEventBus.get<Any?>(KEY_SPORT_LIVE_PLAY).observe(this, LiveTvObserver(this, 2))

        // A cricket match's lines, the link of one line, and a sport match's lines.
        viewModel.relatedLiveData.observe(this) { LiveTvUiEventHandler(this, 15)(it) }
        viewModel.liveLinkLiveData.observe(this) { LiveTvUiEventHandler(this, 16)(it) }

        viewModel.chatLiveData.observe(this) {
        }
        viewModel.refreshLiveData.observe(this) { LiveTvUiEventHandler(this, 18)(it) }
        binding.emptyViewBinding.refreshText.installSafeClick {
            viewModel.getChannelList(requireActivity())
        }
        // AndroidX accepts this registration only before the fragment reaches STARTED, so it must
        // stay in initData. A result other than RESULT_OK leaves the list as it is; RESULT_OK
        // reloads it.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                if (it.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }
                viewModel.getChannelList(requireActivity())
            }
        binding.btnPremium.installSafeClick {
        }
        // The temp id is reset before the default channels load; onPause resets it again.
        viewModel.resetTempId()
        viewModel.loadDefaultChannels()
    }

    /**
     * Returns null when the fragment is detached, its activity is finishing, or the channel has no
     * videos. Every map entry points at the first video's address, so the entries differ only in
     * label. For example, tracks A and B give two keys with the same URL, and duplicate track
     * names collapse into one key. videoUrl must not be null here.
     */
    fun buildDataSource(channel: LiveTvChannelDetailBean): JZDataSource? {
        if (activity == null || activity?.isFinishing == true || !isAdded) return null
        val videos = channel.videos

        if (videos.isNullOrEmpty()) return null
        val finalUrl = videos[0].videoUrl!!
        val map: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        if (!bitRateList.isNullOrEmpty()) {
            bitRateList!!.forEach {
                map[it.trackName] = finalUrl
            }
        } else {
            map[getString(R.string.live_tv_detail_auto)] = finalUrl
        }

        val source = JZDataSource(
            map,
            channel.name,
        ).apply {
            // The map keeps insertion order, so this index selects among the entries above in the
            // order they were added.
            currentUrlIndex = urlIndex
            headerMap = channel.headerParameters
            AppHelper.logInfoTagged("Referer===${channel.headerParameters?.get("Referer")}")
        }
        binding.player.setCastBtnView(false)
        return source
    }

    /**
     * A player that is not the current global one is set up fresh. Screen -1 falls back to 0, and
     * the player starts only if resumed is not false and no Wi-Fi dialog is shown. The current
     * player instead changes URL from position 0.
     */
    fun playChannel(channel: LiveTvChannelDetailBean) {
        val source = buildDataSource(channel) ?: return
        if (!requirePlayer().equals(Jzvd.CURRENT_JZVD)) {
            requirePlayer().setUp(
                source,
                if (requirePlayer().screen == -1)
                    0
                else
                    requirePlayer().screen,
                JZMediaExo::class.java
            )
            if (resumed != false && !requirePlayer().showWifiDialogIfNeeded()) {
                requirePlayer().startVideo()
            }
        } else {
            requirePlayer().changeUrl(source, 0L)
        }
        binding.player.setTitle(source.title)
    }

    /**
     * The empty view and the indicator are always shown one at a time.
     */
    fun setEmptyVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.emptyViewBinding.root.visibility = View.VISIBLE
            binding.indicator.visibility = View.GONE
        } else {
            binding.emptyViewBinding.root.visibility = View.GONE
            binding.indicator.visibility = View.VISIBLE
        }
    }

    /**
     * The orientation is read after super, so it is the new one. Time is counted in whole seconds:
     * a start 65,400 ms earlier reports 65. st is 2 for landscape and 1 otherwise. startTime is
     * then reset, so each orientation segment is reported once.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!configChangeEnabled) return
        val isLand =
            (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val lookTime = (System.currentTimeMillis() - startTime) / 1000
        val epId = viewModel.channelId
        val st = if (isLand) 2 else 1
        AppHelper.logInfoTagged("lookTime===tv==onConfigurationChanged===lookTime==$lookTime==epId==$epId===isLand==$isLand==st==$st====startTime==$startTime")

        DataPlatformManager.getInstance().uploadTimingRecord(
            startTime,
            null,
            epId,
            6,
            st,
            lookTime,
            viewModel.channelDetail?.name,
        )
        startTime = System.currentTimeMillis()
    }

    /**
     * The player is marked muted before super.onPause runs. Then MQTT is dropped, the temp id
     * reset, and the search results hidden.
     */
    override fun onPause() {
        binding.player.setMarkIsSystemMute(true)
        super.onPause()
        MqttManager.instance.disconnect()
        viewModel.resetTempId()
        hideSearchResults()
    }

    /**
     * With lock status 2 and privacyLocked true, the player is hidden and onPause's steps run
     * while the fragment stays resumed.
     */
    override fun onResume() {
        super.onResume()
        val statusNow = User.getUserPrivacyLockStatus()
        val expectedLocked = binding.premiumLayout.visibility == View.VISIBLE
        AppHelper.logInfoTagged("userPrivacyLockStatus===$statusNow===$privacyLocked===$expectedLocked")
        if (statusNow == 2 && privacyLocked == true) {
            binding.forbiddenText.visibility = View.VISIBLE
            binding.playerContainer.visibility = View.INVISIBLE
            onPause()
        } else {
            binding.forbiddenText.visibility = View.GONE
            binding.playerContainer.visibility = View.VISIBLE
        }

        // Muted when the mute stat is 0 or 1, and audible for any other value.
        val shouldMute = ConfigKeys.getMuteStat() == 1 || ConfigKeys.getMuteStat() == 0
        binding.player.setPlayerVolume(shouldMute)

        // Posted to the root view so the search panel collapses after the current layout pass,
        // overriding any state set earlier.
        if (RegionUtils.isBrazilOrMexico(requireContext())) {
            binding.root.post { setChannelListVisible(false) }
        }

        // A valid VIP hides the premium layout. Otherwise, if that layout is already showing,
        // onPause's steps run to stop playback.
        if (VipManager.lazyHolder.value.isVipValid()) {
            binding.premiumLayout.visibility = View.GONE
        } else {
            if (binding.premiumLayout.visibility == View.VISIBLE) {
                onPause()
            }
        }
        activity?.let {
            viewModel.getChannelList(it)
        }
    }

    /**
     * Puts the view model into cricket mode (channel id 0, detail loaded, id type 2), so
     * updatePlayerControls hides attention, clarity and more-channel. The single-entry map uses an
     * empty string when the URL is null. Header parameters are merged first, and a referer then
     * overrides any Referer key among them. isPlay true forces a fresh setUp even when this player
     * is current.
     */
    fun playCricket(
        channel: CricketLiveBean,
        isPlay: Boolean,
    ) {
        viewModel.channelId = 0L
        viewModel.detailLoaded = true
        viewModel.channelIdType = 2
        binding.player.setStartPlayerVisible(false)
        binding.player.cricketPlay = true
        updatePlayerControls()
        val map: LinkedHashMap<String, String> = linkedMapOf(
            "cricket_live" to (channel.url ?: ""),
        )
        binding.player.setTitle(viewModel.currentUrl)
        val source = JZDataSource(map, viewModel.currentUrl).apply {
            channel.headerParameters?.let {
                headerMap.putAll(it)
            }
            channel.referer?.let {
                headerMap["Referer"] = it
            }
            currentUrlIndex = 0
        }

        if (requirePlayer().equals(Jzvd.CURRENT_JZVD) && !isPlay) {
            requirePlayer().changeUrl(source, 0L)
        } else {
            requirePlayer().setUp(
                source,
                if (requirePlayer().screen != -1) {
                    requirePlayer().screen
                } else {
                    0
                },
                JZMediaExo::class.java,
            )
            if (resumed != false && !requirePlayer().showWifiDialogIfNeeded()) {
                requirePlayer().startVideo()
            }
        }
    }

    /**
     * An expired play info is not played; the detail for pendingChannelId is reloaded instead.
     * Unlike playCricket, the header map is replaced outright by the channel's header parameters.
     */
    fun playSportLive(channel: PlayInfo) {
        if (HttpPrefs.isExpired(channel.expireTime)) {
            viewModel.loadChannelDetail(viewModel.pendingChannelId)
            return
        }
        viewModel.detailLoaded = true
        viewModel.channelIdType = 1
        binding.player.setStartPlayerVisible(false)
        binding.player.cricketPlay = true
        val map: LinkedHashMap<String, String> = linkedMapOf(
            "sport_live" to (channel.playUrl ?: ""),
        )
        val source = JZDataSource(map, viewModel.currentUrl).apply {
            headerMap = channel.headerParameters
        }

        if (!requirePlayer().equals(Jzvd.CURRENT_JZVD)) {
            requirePlayer().setUp(
                source,
                if (requirePlayer().screen != -1) {
                    requirePlayer().screen
                } else {
                    0
                },
                JZMediaExo::class.java,
            )
            if (resumed != false && !requirePlayer().showWifiDialogIfNeeded()) {
                requirePlayer().startVideo()
            }
        } else {
            requirePlayer().changeUrl(source, 0L)
        }
    }

    /**
     * The index is clamped: with two videos and urlIndex 3, it becomes 0 and videos[0] is checked.
     * A fresh address is fetched through playSource only when the video has expired and both
     * channel id and resolution are present. Otherwise playChannel plays what is already held.
     */
    fun playWithResolution(channel: LiveTvChannelDetailBean) {
        val videos = channel.videos

        if (videos.isNullOrEmpty()) {
            return
        }
        if (videos.size <= urlIndex) {
            urlIndex = 0
        }
        val video = videos[urlIndex]
        // 该文件未过期直接播放，否则接口获取对应分辨率
        if (!HttpPrefs.isExpired(video.expireTime) || channel.id == null || video.resolution == null) {
            playChannel(channel)
            return
        }
        activity?.let {
            viewModel.playSource(it, video.resolution!!, channel.id!!)
        }
    }

    /**
     * Elapsed seconds are measured from startTime as in onConfigurationChanged, but here st is 1
     * in landscape and 2 otherwise. startTime is not reset.
     */
    fun reportLookTimeOnStop() {
        val lookTime = (System.currentTimeMillis() - startTime) / 1000
        val epId = viewModel.channelId
        val isLand =
            (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val st = if (isLand) 1 else 2
        AppHelper.logInfoTagged("lookTime===tv==onStateStop===lookTime==$lookTime==epId==$epId===isLand==$isLand==st==$st")

        DataPlatformManager.getInstance().uploadTimingRecord(
            startTime,
            null,
            epId,
            6,
            st,
            lookTime,
            viewModel.channelDetail?.name,
        )
    }

    /**
     * Clearing focus first stops the focus listener from showing the list again.
     */
    fun hideSearchResults() {
        binding.etSearch.clearFocus()
        binding.searchList.visibility = View.GONE
    }

    /**
     * Once the detail is marked loaded, as the cricket and sport paths do, attention, clarity and
     * more-channel are hidden; otherwise all three are shown.
     */
    fun updatePlayerControls() {
        if (viewModel.isDetailLoaded()) {
            binding.player.setAttentionView(false)
            binding.player.setClarityVisible(false)
            binding.player.setMoreChannelVisible(false)
        } else {
            binding.player.setAttentionView(true)
            binding.player.setClarityVisible(true)
            binding.player.setMoreChannelVisible(true)
        }
    }

    /**
     * Both states hide the result list; opening the panel only shows the search box and cancel
     * button.
     */
    fun setChannelListVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.searchPreLayout.visibility = View.GONE
            binding.searchLayout.visibility = View.VISIBLE
            binding.cancelText.visibility = View.VISIBLE
            binding.searchList.visibility = View.GONE
        } else {
            binding.searchPreLayout.visibility = View.VISIBLE
            binding.searchLayout.visibility = View.GONE
            binding.cancelText.visibility = View.GONE
            binding.searchList.visibility = View.GONE
        }
    }

    /**
     * The video is paused before the mask covers it; hiding the mask does not resume playback.
     */
    fun setMaskVisible(isVisible: Boolean) {
        if (isVisible) {
            pauseCurrentVideo()
            binding.maskLayout.visibility = View.VISIBLE
        } else {
            binding.maskLayout.visibility = View.GONE
        }
    }

    /**
     * Keys shared with LiveEventBus and LiveEventBus2 senders, plus the adapter item type used for
     * search results.
     */
    companion object {
        const val KEY_SEARCH_CHANNEL_VIEW = "live_tv_search_view"

        const val KEY_SELECT_CHANNEL_PLAY = "live_tv_select_channel_play"

        const val KEY_SPORT_LIVE_PLAY = "live_tv_sport_play"

        const val LOGIN_SUCCESS = "login_success"

        const val LOGOUT = "logout"
        private const val HISTORY_LIST = 6
    }
}
