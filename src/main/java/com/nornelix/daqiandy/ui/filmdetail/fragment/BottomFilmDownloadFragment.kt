/*
 * Shows a bottom sheet for choosing episodes to download, together with a video resolution and an
 * audio track. showEpisodes stores the episode list, style flag, title, numbers and click handler,
 * then shows the sheet; initView then builds the resolution, page, episode and track lists from
 * that state. Track or resolution taps update selectedTrack or selectedVideo. They then call
 * refreshDownloadStates, which sets each shown episode's hasDownloadResource flag through
 * downloadCache. Event-bus messages re-push the list, add entries to the cache, or close the
 * sheet.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DownloadQualityAdapter
import app.adapter.DownloadQualityAdapter2
import app.adapter.EpisodeAdapter
import app.adapter.EpisodeAdapter3
import app.adapter.SelectableListAdapter
import app.support2.LiveEventBus2
import app.view.hooks.installSafeClick
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.episode.ScreenFactory
import com.nornelix.daqiandy.ui.filmdetail.DownloadClickHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import lazyinit.LazyFactory
import compat.ColorCompat
import app.binding.FilmDetailData
import app.decoration.EdgeSpacingDecoration
import app.common.setThrottledLongClick
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.RecyclerUtils
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.frg.DownloadItemClickListener as DomainMonitorContinuation

class BottomFilmDownloadFragment : BaseBootSheetDialogFragment<FilmDetailData>() {
    /**
     * Set only by showEpisodes. With 100 or more episodes, initView replaces it with a copy of the
     * shown page, so afterwards it holds one page and not the full list.
     */
    lateinit var episodes: MutableList<MovieResult.EpisodeBean>
    private lateinit var title: String
    private var startEpisode: Int? = null
    private var endEpisode: Int? = null
    private var numberVisible: Boolean = false
    private var listener: DownloadClickHelper? = null
    /**
     * Whether the audio track list is open; onVideoToggle flips it.
     */
    private var trackExpanded = false
    /**
     * Whether the resolution list is open; onTrackToggle flips it.
     */
    private var videoExpanded = false
    /**
     * Pages of the episode list, assigned only when there are 100 or more episodes; the page tabs
     * index into it by position.
     */
    lateinit var averageAssignList: ArrayList<List<MovieResult.EpisodeBean>>

    var episodeAdapter: EpisodeAdapter? = null
    var varietyAdapter: EpisodeAdapter3? = null
    /**
     * Read from the "remainTimes" argument in onCreate; stays 0 when there are no arguments.
     */
    var remainTimes: Int = 0

    private var arrowIcon: ImageView? = null
    private var contentFrame: FrameLayout? = null

    val lazyPrimary = LazyFactory.create { ScreenFactory(24).invoke() as AdUserGroupRepository }
    private val lazySecondary = LazyFactory.create(ScreenFactory(25))
    var isVariety: Boolean = true

    /**
     * Distinct audio tracks in adapter order, so a click position in trackAdapter indexes straight
     * into this list.
     */
    private val trackList = mutableListOf<MovieResult.Track>()
    var videoList: MutableList<MovieResult.VideoBean> = mutableListOf()
    /**
     * Page tab labels such as "1-100", one for each non-empty page.
     */
    private val rangeLabels = mutableListOf<Any>()

    var selectedTrack: MovieResult.Track? = null
    var selectedVideo: MovieResult.VideoBean? = null
    /**
     * Starts at -1 and is exposed through clickPosition.
     */
    var selectedPosition = -1

    /** The tapped episode row and the picked audio track, as the episode click reads them. */
    /**
     * The shown page of episodes, the grid or list style with its adapter, and the page's download
     * marks, as the page tabs' click names them.
     */
    var currentEpisodes: MutableList<MovieResult.EpisodeBean>
        get() = episodes
        set(value) { episodes = value }
    /**
     * Grid style is used exactly when the sheet is not in variety style, matching the branch
     * initView takes.
     */
    val isGridMode: Boolean get() = !isVariety
    val gridAdapter: EpisodeAdapter? get() = episodeAdapter
    val listAdapter: EpisodeAdapter3? get() = varietyAdapter
    fun refreshSelection() = refreshDownloadStates()
    fun getDisplayEpisodes(): MutableList<MovieResult.EpisodeBean> = episodes

    /**
     * Mirrors selectedPosition, so writes through either name change the same value.
     */
    var clickPosition: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    val track: MovieResult.Track? get() = selectedTrack

    /**
     * What an episode row's download click reads: the page's episodes, the screen's download
     * action, and the sheet's container and button the download flies between.
     */
    @JvmName("episodeList")
    fun getEpisodes(): MutableList<MovieResult.EpisodeBean> = episodes
    /**
     * Throws if read before showEpisodes has set the handler.
     */
    val selectClick: DownloadClickHelper get() = listener!!
    var containerLayout: FrameLayout?
        get() = contentFrame
        set(value) { contentFrame = value }
    var bottomView: ImageView?
        get() = arrowIcon
        set(value) { arrowIcon = value }
    /**
     * Caches whether an episode has a download for a track and resolution, keyed
     * "number_languageId_resolution"; nothing in this class removes entries.
     */
    private val downloadCache = mutableMapOf<String, Boolean>()
    
    val trackAdapter = DownloadQualityAdapter2()
    val videoAdapter = DownloadQualityAdapter()

    /**
     * Builds every list from the state showEpisodes stored. If the sheet is shown without episodes
     * having been set, nothing is bound.
     */
    override fun initView() {
        if (!this::episodes.isInitialized) {
            return
        }
        
        binding.rlvEpisodes.isNestedScrollingEnabled = false

        // 1. 处理视频分辨率列表
        val videos = mutableListOf<MovieResult.VideoBean>()
        // Collects distinct resolutions from the full list, since paging below has not yet run. A
        // track flagged existIndividualVideo adds its own videos, and any other track adds the
        // episode's videos. An episode with no tracks adds nothing. The first video seen for a
        // resolution is kept.
        episodes.forEach {
            it.tracks?.forEach { track ->
                if (track.existIndividualVideo == true) {
                    track.videos?.forEach { v ->
                        if (videos.none { exist -> exist.resolution == v.resolution }) {
                            videos.add(v)
                        }
                    }
                } else {
                    it.videos?.forEach { v ->
                        if (videos.none { exist -> exist.resolution == v.resolution }) {
                            videos.add(v)
                        }
                    }
                }
            }
        }
        // 按分辨率升序
        if (videos.size > 1) videos.sortWith(compareBy<MovieResult.VideoBean> { it.resolution })
        videoList = videos
        // The lowest resolution is picked by default, or null when no videos were found.
        selectedVideo = videos.firstOrNull()

        // 2. 处理分页
        if (episodes.size >= 100) {
            // From 100 episodes up, the list is split into pages with CommonUtils.chunkList and a
            // size of 100, and a row of page tabs is shown.
            averageAssignList =
                CommonUtils.chunkList(100, episodes) as ArrayList<List<MovieResult.EpisodeBean>>
            averageAssignList.forEach { list ->
                if (list.isNotEmpty()) {
                    val first = list.first()
                    val last = list.last()
                    // The label puts the smaller episode number first, and a missing number counts
                    // as 0. For a page running from 250 down to 201, the label is "201-250".
                    val label = if ((first.number ?: 0) < (last.number ?: 0)) {
                        "${first.number ?: 0}-${last.number ?: 0}"
                    } else {
                        "${last.number ?: 0}-${first.number ?: 0}"
                    }
                    rangeLabels.add(label)
                }
            }

            // 默认显示第一页
            episodes = averageAssignList[0].toMutableList()

            var rlvNumAdapter = SelectableListAdapter(rangeLabels)
            binding.rlvNum.adapter = rlvNumAdapter
            binding.rlvNum.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // On a page tap, the tab is marked, the page is copied into episodes, and it is pushed
            // to whichever adapter is active. The download flags are then recomputed for the new
            // track, resolution and page.
            rlvNumAdapter.setThrottledLongClick { adapter, view, position ->
                rlvNumAdapter.selectedPosition = position
                episodes = averageAssignList[position].toMutableList()

                if (isVariety) {
                    varietyAdapter?.setList(episodes)
                } else {
                    episodeAdapter?.setList(episodes)
                }

                // 重新计算当前分页已下载状态
                refreshDownloadStates()
            }
        } else {
            // With fewer than 100 episodes there are no pages, so the tab row is hidden and
            // episodes keeps the full list.
            binding.rlvNum.visibility = View.GONE
        }

        // 3. 集数列表
        if (isVariety) {
            // Variety style shows a one-column list whose rows are prefixed with the title and
            // drawn in download mode.
            val showTitle = title
            varietyAdapter =
                EpisodeAdapter3(R.layout.rlv_bottom_variety_show_item, episodes).apply {
                    this.prefix = showTitle
                    this.downloadMode = true
                }
            binding.rlvEpisodes.adapter = varietyAdapter
            binding.rlvEpisodes.layoutManager =
                LinearLayoutManager(activity)

            // The divider's thickness is 10 dp converted to pixels through the screen density; on
            // a density of 3 it is 30 px.
            RecyclerUtils.addDivider(binding.rlvEpisodes, ColorCompat.getColor(requireContext(), R.color.color_2D2D37), (requireContext().resources.displayMetrics.density * 10).toInt())
            // The row click handler receives this fragment and a 0 for this style, against a 1 for
            // the grid.
            varietyAdapter?.setThrottledLongClick(DomainMonitorContinuation(this, 0))
        } else {
            // Grid style shows six columns and receives the start and end numbers and the
            // visibility flag from showEpisodes.
            val episodeStart = startEpisode
            val vip = numberVisible
            val episodeEnd = endEpisode
            episodeAdapter = EpisodeAdapter(R.layout.item_episode, episodes).apply {
                this.showDownloadIcon = true
                this.lastEpisodeCount = episodeStart
                this.isVipMember = vip
                this.memberLevel = episodeEnd
            }
            binding.rlvEpisodes.adapter = episodeAdapter
            binding.rlvEpisodes.layoutManager =
                GridLayoutManager(activity, 6)
            // The spacing decoration uses the same span count as the layout manager, with 6 dp
            // between columns and 12 dp between rows.
            val spanCount = 6
            val spacingHorizontal = RecyclerUtils.dp2px(context, 6f)
            val spacingVertical = RecyclerUtils.dp2px(context, 12f)
            val spacingDecoration =
                EdgeSpacingDecoration(
                    spanCount,
                    spacingHorizontal,
                    spacingVertical,
                    false
                )
            binding.rlvEpisodes.addItemDecoration(spacingDecoration)
            episodeAdapter?.setThrottledLongClick(DomainMonitorContinuation(this, 1))
        }

        // 4. 处理 Pro 权限标识
        if (videoList.size > 1) {
            // Marks which resolutions need Pro. A negative maximum from VipManager clears every
            // mark. Otherwise, the lowest resolution is never marked and each higher one is marked
            // when it reaches the maximum. For 360, 720 and 1080 against a maximum of 720, that
            // gives false, true and true.
            val highestRes = VipManager.getInstance().getMaxResolution()
            if (highestRes < 0) {
                videoList.forEach { it.premiumProPermission = false }
            } else {
                videoList.forEachIndexed { index, video ->
                    if (index > 0) {
                        video.premiumProPermission = (video.resolution ?: 0) >= highestRes
                    } else {
                        video.premiumProPermission = false
                    }
                }
            }
        } else if (videoList.size == 1) {
            videoList[0].premiumProPermission = false
        }

        // 5. 初始化分辨率列表
        binding.rlvResolution.adapter = videoAdapter
        binding.rlvResolution.layoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        // The quality label keeps its layout text when no videos were found.
        if (videoList.isNotEmpty()) {
            binding.tvQualitySelected.text = selectedVideo?.resolutionDescription
        }
        videoAdapter.setList(videoList)
        videoAdapter.setThrottledLongClick { adapter, view, position -> onVideoClick(adapter, view, position) }

        // 6. 处理音轨列表
        val uniqueTracks = trackList
        // trackList is cleared before it is filled, so the list is rebuilt from scratch on each
        // run.
        uniqueTracks.clear()
        
        // This runs after paging, so with 100 or more episodes only the first page's tracks are
        // gathered. Tracks are kept distinct by languageId, and the first one seen is kept.
        episodes.forEach { episode ->
            episode.tracks?.forEach { t ->
                if (uniqueTracks.none { exist -> exist.languageId == t.languageId }) {
                    uniqueTracks.add(t)
                }
            }
        }
        binding.rlvTrack.layoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.rlvTrack.adapter = trackAdapter
        
        // The first track flagged isDefault is selected, or else the first track. With no tracks,
        // selectedTrack stays null and refreshDownloadStates does nothing.
        val defTrackIdx = uniqueTracks.indexOfFirst { track -> track.isDefault == true }
        if (defTrackIdx >= 0) {
            val defTrack = uniqueTracks[defTrackIdx]
            trackAdapter.selectedPosition = defTrackIdx
            selectedTrack = defTrack
            binding.tvAudioSelected.text = defTrack.languageName
        } else if (uniqueTracks.isNotEmpty()) {
            val firstTrack = uniqueTracks[0]
            trackAdapter.selectedPosition = 0
            selectedTrack = firstTrack
            binding.tvAudioSelected.text = firstTrack.languageName
        }
        
        trackAdapter.setList(uniqueTracks)
        trackAdapter.setThrottledLongClick { adapter, view, position -> onTrackClick(adapter, view, position) }
        // Tapping the audio row runs onVideoToggle, which opens or closes the track list. Tapping
        // the quality row runs onTrackToggle, which opens or closes the resolution list.
        installSafeClick({ onVideoToggle(it) }, binding.llAudioSelected)
        installSafeClick({ onTrackToggle(it) }, binding.llQualitySelected)

        // 剩余次数变化处理
        LiveEventBus2.channel("download_start_and_remain_times").observe(this) {
            // When a download starts, the current page is re-pushed to the active adapter and its
            // flags are recomputed.
            if (isVariety) {
                varietyAdapter?.setList(episodes)
            } else {
                episodeAdapter?.setList(episodes)
            }
            
            // 刷新当前缓存状态
            refreshDownloadStates()
        }

        // The payload of this event is read as an episode number.
        LiveEventBus2.channel("download_view_state").observe(
            this
        ) {
            if (isVariety) {
                varietyAdapter?.setList(episodes)
            } else {
                episodeAdapter?.setList(episodes)
            }

            // 更新缓存
            val episodeNum = it.toString().toIntOrNull()
            // Records a download for that episode under the current track and resolution, so
            // episode 12 with languageId 3 at 720 stores "12_3_720". The episode's own flag is not
            // changed here; the next refreshDownloadStates call reads the entry.
            val tid = selectedTrack?.languageId
            val res = selectedVideo?.resolution
            if (episodeNum != null && tid != null && res != null) {
                val key = "${episodeNum}_${tid}_${res}"
                downloadCache[key] = true
            }
        }

        // 收到下载任务后关闭此弹窗
        LiveEventBus.get<Any>("download_task")
            .observe(this) { dismiss() }
        
        // Both jobs run in the view lifecycle scope and are cancelled when the sheet's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadDownloadChancesTip() }
        viewLifecycleOwner.lifecycleScope.launch { ClarityLimitLoader() }
    }

    /**
     * Selects the tapped audio track, updates its label, then recomputes the download flags and
     * re-pushes the page so rows reflect the new track.
     */
    fun onTrackClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position matches trackList because trackAdapter was filled from that list in the
        // same order.
        selectedTrack = trackList[position]
        trackAdapter.selectedPosition = position
        trackAdapter.notifyDataSetChanged()
        
        binding.tvAudioSelected.text = selectedTrack?.languageName
        
        // 刷新缓存
        refreshDownloadStates()
        
        if (isVariety) {
            varietyAdapter?.setList(episodes)
        } else {
            episodeAdapter?.setList(episodes)
        }
    }

    /**
     * Does nothing unless there are at least two resolutions. It always closes the track list,
     * then flips the resolution list open or closed, so only one list is ever open.
     */
    private fun onTrackToggle(it: View) {
        if (videoAdapter.itemCount <= 1) return
        binding.rlvTrack.visibility = View.GONE
        trackExpanded = false
        binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_down)
        if (videoExpanded) {
            binding.rlvResolution.visibility = View.GONE
            binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.rlvResolution.visibility = View.VISIBLE
            binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_up)
        }
        videoExpanded = !videoExpanded
    }

    /**
     * Selects the tapped resolution the same way onTrackClick selects a track. videoList is in the
     * same order as videoAdapter's data.
     */
    fun onVideoClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedVideo = videoList[position]
        videoAdapter.selectedPosition = position
        videoAdapter.notifyDataSetChanged()
        
        binding.tvQualitySelected.text = selectedVideo?.resolutionDescription
        
        // 刷新缓存
        refreshDownloadStates()

        if (isVariety) {
            varietyAdapter?.setList(episodes)
        } else {
            episodeAdapter?.setList(episodes)
        }
    }

    /**
     * Does nothing unless there are at least two tracks. It always closes the resolution list,
     * then flips the track list.
     */
    private fun onVideoToggle(it: View) {
        if (trackAdapter.itemCount <= 1) return
        binding.rlvResolution.visibility = View.GONE
        videoExpanded = false
        binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_down)
        if (trackExpanded) {
            binding.rlvTrack.visibility = View.GONE
            binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.rlvTrack.visibility = View.VISIBLE
            binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_up)
        }
        trackExpanded = !trackExpanded
    }

    override fun initData() = Unit

    /**
     * Must be used instead of a plain show, because initView and selectClick depend on the values
     * stored here.
     */
    fun showEpisodes(
        fragmentManager: FragmentManager,
        episodes: MutableList<MovieResult.EpisodeBean>,
        isVariety: Boolean,
        title: String?,
        startEpisode: Int?,
        endEpisode: Int?,
        numberVisible: Boolean,
        listener: DownloadClickHelper
    ) {
        this.episodes = episodes
        this.listener = listener
        this.isVariety = isVariety
        // A null title becomes the text "null", which the variety rows then use as their prefix.
        this.title = title.toString()
        this.startEpisode = startEpisode
        this.endEpisode = endEpisode
        this.numberVisible = numberVisible

        // The sheet is added under the tag "BottomFilmDownloadFragment".
        show(fragmentManager, "BottomFilmDownloadFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 Arguments 中获取变量
        arguments?.let {
            remainTimes = it.getInt("remainTimes")
        }
    }


    /**
     * Sets hasDownloadResource on every episode of the shown page for the selected track and
     * resolution.
     */
    fun refreshDownloadStates() {
        // Without both a track id and a resolution no key can be built, so the flags are left
        // unchanged.
        if (selectedTrack?.languageId == null || selectedVideo?.resolution == null) return
        
        episodes.forEach { episode ->
            val key = "${episode.number}_${selectedTrack?.languageId}_${selectedVideo?.resolution}"
            // A cached value, including one recorded by the download_view_state event, takes
            // precedence over asking the episode.
            if (downloadCache.containsKey(key)) {
                episode.hasDownloadResource = downloadCache[key]!!
                AppHelper.logDebugXLog("get hasDownloadResource from cache:${episode.number}")
                return@forEach
            }
            // On a cache miss, the episode computes the answer, and the answer is stored so later
            // taps or page switches reuse it.
            val res = episode.hasDownloadResource(selectedTrack?.languageId, selectedVideo?.resolution)
            episode.hasDownloadResource = res
            downloadCache[key] = res
        }
    }

    /**
     * Opens the sheet fully expanded and closes the fragment when the sheet is dragged to hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Its onShow runs first inside the dialog's show listener, before the sheet is expanded.
        val bottomBar = BottomSheetShowListener(this, dialog, 1)
        dialog.setOnShowListener {
            bottomBar.onShow(it)
            val bottomSheet = dialog
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // The behavior is read from the Material bottom-sheet container once the dialog is
                // shown; if that view is missing, no expansion or callback is applied.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(sheet: View, newState: Int) {
                        // Dismissing on STATE_HIDDEN removes the fragment as well as the hidden
                        // sheet.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN ) {
                            dismiss()
                        }

                    }

                    override fun onSlide(sheet: View, v: Float) {
                    }
                })
            }
        }
        return dialog
    }
}
