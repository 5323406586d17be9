/*
 * Builds a bottom sheet for downloading a film's episodes, where the user picks one audio language
 * and one quality that then apply to every episode row. showWithEpisodes must supply the episode
 * list and the activity wrapper before the sheet is shown. initView then gathers the distinct
 * resolutions and languages across all episodes, picks defaults, and marks each episode with
 * whether that pair can be downloaded. Changing the language or quality recomputes those marks
 * through refreshDownloadStatus, which caches each episode-language-resolution answer, and then
 * redraws the rows. A tap on an episode hands the chosen video, that episode's matching track and
 * the bottom bar's views to DownloadClickHelper.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.adapter.DownloadEpisodeAdapter
import app.adapter.DownloadQualityAdapter
import app.adapter.DownloadQualityAdapter2
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BottomFilmLaunageDownloadBinding
import app.support2.LiveEventBus2
import app.common.setThrottledLongClick
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.filmdetail.VideoActivityWrapper
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import app.view.hooks.setSafeClick
import androidx.media3.exoplayer.f_2
import membership.MemberRequests
import app.util3.AppHelpers
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.filmdetail.DownloadClickHelper

//Download
class BottomFilmLanguageDownloadFragment :
    BaseBootSheetDialogFragment<BottomFilmLaunageDownloadBinding>() {
    /**
     * Set only by showWithEpisodes; while it is unset, initView and initData return at once and
     * the sheet stays empty.
     */
    lateinit var episodes: List<MovieResult.EpisodeBean>
    val trackAdapter by lazy { DownloadQualityAdapter2() }

    val resolutionAdapter by lazy { DownloadQualityAdapter() }
    val episodeAdapter by lazy { DownloadEpisodeAdapter(R.layout.rlv_bottom_flim_download_item, null) }

    /**
     * The chosen language; only its languageId is used, since the track actually downloaded is
     * looked up again in each tapped episode.
     */
    var selectedTrack: MovieResult.Track? = null
    /**
     * The chosen quality; it is null when no episode offers any video, and then every download tap
     * shows the no-resource toast.
     */
    var selectedVideo: MovieResult.VideoBean? = null


    // 展开状态
    private var isAudioExpanded = false
    private var isQualityExpanded = false
    /**
     * Taken from the "remainTimes" argument in onCreate, and 0 when that argument is absent; it is
     * only shown in the chances-left text.
     */
    var remainTimes = 0

    /**
     * The image in the bottom download bar, created when the dialog is shown and passed with
     * containerLayout to DownloadClickHelper; both stay null until then.
     */
    private var coverImage: ImageView? = null
    var containerLayout: FrameLayout? = null

    /** The sheet's binding, for the helpers that update it. */
    fun bindingOf() = binding

    // 声明下载缓存，提升性能
    private val downloadCache = mutableMapOf<String, Boolean>()

    /**
     * Set by handleDownloadClick to the row position of the last tapped episode; it is -1 until a
     * tap.
     */
    var selectedTrackIndex = -1


    /**
     * Holds one track per languageId, in the order first met across episodes; its positions match
     * trackAdapter's rows, which onTrackClick relies on.
     */
    private val tracks = mutableListOf<MovieResult.Track>()

    /**
     * Holds one video per distinct resolution, lowest first; its positions match
     * resolutionAdapter's rows, which onResolutionClick relies on.
     */
    var videos = arrayListOf<MovieResult.VideoBean>()

    override fun initView() {
        if (!::episodes.isInitialized) return

        binding.downloadRecycler.apply {
            adapter = episodeAdapter
            layoutManager = LinearLayoutManager(activity)
            RecyclerUtils.addDivider(
                this,
                ContextCompat.getColor(requireContext(), R.color.color_2D2D37),
                (requireContext().resources.displayMetrics.density * 10).toInt()
            )
        }
        // The list is set again after refreshDownloadStatus below, so that the rows pick up the
        // computed download marks.
        episodeAdapter.setList(episodes)
        episodeAdapter.setThrottledLongClick { adapter, _, position ->
            handleDownloadClick(adapter, position)
        }
        // 收集所有唯一的清晰度
        val availableResolutions = mutableListOf<MovieResult.VideoBean>()

        // 遍历剧集列表，收集所有清晰度
        episodes.forEach { episode ->
            //优先检测独立音轨
            episode.tracks?.forEach { track1 ->
                // 不管是否默认音轨，这里都收集视频清晰度
                if (track1.existIndividualVideo == true) {
                    track1.videos?.forEach { video ->
                        if (availableResolutions.none {
                                it.resolution == video.resolution
                            }) {
                            availableResolutions.add(video)
                        }
                    }
                } else {
                    episode.videos?.forEach { video ->
                        if (availableResolutions.none { it.resolution == video.resolution }) {
                            availableResolutions.add(video)
                        }
                    }
                }

            }
        }

        // 按分辨率排序（从低到高）
        if (availableResolutions.size > 1) {
            // Example: 1080, 360 and 720 become 360, 720 and 1080, so firstOrNull below picks 360
            // as the default.
            availableResolutions.sortBy {
                it.resolution
            }
        }

        // 更新变量
        videos = ArrayList(availableResolutions)

        // 默认选中最低清晰度
        selectedVideo = videos.firstOrNull()

        //权限
        if (videos.size > 1) {
            // A negative maximum clears every mark. Otherwise each resolution after the lowest is
            // marked when it reaches the maximum: with 360, 720 and 1080 and a maximum of 720, 360
            // stays unmarked, and 720 and 1080 are marked.
            val availableMaxResolution = VipManager.lazyHolder.value.getMaxResolution()
            if (availableMaxResolution < 0) {
                videos.forEach {
                    // 若都不可查看，则都不需要有权限标志
                    it.premiumProPermission = false
                }

            } else {
                //检查
                videos.forEachIndexed { index, videoBean ->
                    //第一个（最低）清晰度不显示权限标志
                    if (index > 0) {
                        videoBean.premiumProPermission =
                            (videoBean.resolution ?: 0) >= availableMaxResolution
                    } else {
                        videoBean.premiumProPermission = false
                    }
                }
            }
        } else if (videos.size == 1) {
            videos[0].premiumProPermission = false
        }

        // 设置适配器
        binding.resolutionRecycler.adapter = resolutionAdapter
        binding.resolutionRecycler.layoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP

        }

        // 默认选中最低清晰度
        if (videos.isNotEmpty()) {
            binding.qualitySelectedText.text = selectedVideo?.resolutionDescription
        }
        // 加载清晰度数据
        resolutionAdapter.setList(videos)
        resolutionAdapter.setThrottledLongClick { adapter, view, i ->
            onResolutionClick(adapter, view, i)
        }
        // Cleared first, so that running initView again on the same instance does not add the
        // languages twice.
        tracks.clear()
        // 深度搜索：获取所有集数中的所有音频轨道
        episodes.forEach { episode ->
            episode.tracks?.forEach { track ->
                // 检查是否已经存在相同的音频语言
                if (!tracks.any { it.languageId == track.languageId }) {
                    tracks.add(track)
                }
            }
        }
        // 设置轨道布局
        binding.trackRecycler.layoutManager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        // 设置轨道适配器
        binding.trackRecycler.adapter = trackAdapter

        // 默认选中第一个默认音频
        val defaultTrackIndex = tracks.indexOfFirst { it.isDefault == true }
        // The first track with isDefault true is preferred, then the first track. With no tracks,
        // selectedTrack stays null and refreshDownloadStatus does nothing.
        if (defaultTrackIndex >= 0) {
            val defaultTrack = tracks[defaultTrackIndex]
            trackAdapter.selectedPosition = defaultTrackIndex
            selectedTrack = defaultTrack
            binding.audioSelectedText.text = defaultTrack.languageName
        } else if (tracks.isNotEmpty()) {
            // 如果没有默认音频，选择第一个
            val firstTrack = tracks[0]
            trackAdapter.selectedPosition = 0
            selectedTrack = firstTrack
            binding.audioSelectedText.text = firstTrack.languageName
        }
        // This runs only after both selections are set, since it reads them to mark each episode.
        refreshDownloadStatus()
        episodeAdapter.setList(episodes)
        trackAdapter.setList(this.tracks)
        trackAdapter.setThrottledLongClick { adapter, view, i ->
            onTrackClick(adapter, view, i)
        }

        //点击事件
        // 音频选项点击
        binding.audioSelectedLayout.installSafeClick {
            // toggleResolutionList opens and closes the track list, so the audio row shows
            // languages, while the quality row below goes through toggleLanguageList to show
            // resolutions.
            toggleResolutionList(it as LinearLayout)
        }

        // 画质选项点击
        binding.qualitySelectedLayout.installSafeClick {
            toggleLanguageList(it as LinearLayout)
        }
        // 订阅下载开始通知: a queued download posts the day's download count, and the rows are
        // drawn again, as in the variety show's sheet.
        LiveEventBus2.with<Int?>("download_start_and_remain_times").observe(this) {
            episodeAdapter.setList(episodes)
        }
        LiveEventBus2.with<Int?>("download_view_state").observe(this) {
            // Only rebinds the existing rows, without replacing the list.
            episodeAdapter.notifyDataSetChanged()
        }
        // The subscription is sticky, so the last posted task is delivered on subscribing and the
        // rows are set once more right away.
        LiveEventBus.get<String>("download_task").observeSticky(this) {
            episodeAdapter.setList(episodes)
        }
        // As the variety show's sheet: today's download chances left, for one who is no member.
        viewLifecycleOwner.lifecycleScope.launch {
            // The chances line appears only when f_2.B() is false and the member check reports
            // true. The count shown is remainTimes from the arguments, not a value from that
            // check.
            if (!f_2.B() && MemberRequests.checkNonMemberAndHasDownloadChances()) {
                binding.remainLayout.visibility = View.VISIBLE
                binding.remainTimeText.text = getString(R.string.you_have_download_chances_left_today, remainTimes.toString())
            }
        }

    }


    /**
     * Queues the tapped episode in the picked quality and in the episode's own track of the picked
     * language (the last of several), or says that it has no such download.
     */
    fun handleDownloadClick(adapter: RecyclerAdapter<*, *>, position: Int) {
        selectedTrackIndex = position
        val episode = episodes[position]
        // lastOrNull means that when an episode holds several tracks of the chosen language, the
        // last one is downloaded. The episode's own track is needed because selectedTrack came
        // from whichever episode first had that language.
        val track = episode.tracks?.lastOrNull { it.languageId == selectedTrack?.languageId }
        val video = selectedVideo
        if (video == null || track == null) {
            AppHelpers.showToastDirect(R.string.download_no_resource, AppContextHelper.getApp())
            return
        }
        // The row's icon may be null when that row is not laid out. With no listener, nothing is
        // queued and no message is shown.
        val imgDown = adapter.getViewByPosition(position, R.id.img_down) as ImageView?
        listener?.let { DownloadClickHelper(it.activity).startDownload(video, track, episode, containerLayout, imgDown, coverImage) }
    }

    /**
     * 点击音轨
     */
    fun onTrackClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes tracks, the same list that was handed to trackAdapter.
        selectedTrack = tracks[position]
        trackAdapter.selectedPosition = position
        trackAdapter.notifyDataSetChanged()

        // 更新选中文本
        binding.audioSelectedText.text = selectedTrack?.languageName

        // The marks for the new language come from the cache or from episode.hasDownloadResource,
        // and then setList redraws the rows.
        refreshDownloadStatus()
        episodeAdapter.setList(episodes)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            remainTimes = it.getInt("remainTimes")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // 设置显示监听器
            setOnShowListener {
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                // As the variety show's sheet: the download bar at the bottom, where a queued
                // episode flies to, and a tap on it closes the sheet.
                val container = findViewById<FrameLayout>(R.id.container)!!
                // The dialog must contain the container view, since the !! throws otherwise.
                containerLayout = container
                val bar = layoutInflater.inflate(R.layout.layout_download_btn_new, null)
                coverImage = bar.findViewById(R.id.img_download)
                container.addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
                // Posted so that bar.height is measured first; the coordinator then gets bottom
                // padding of that height, so the sheet's last rows can sit above the bar rather
                // than under it.
                bar.post { findViewById<View>(R.id.coordinator)?.setPadding(0, 0, 0, bar.height) }
                // Tapping the bar closes the sheet, allowing state loss so the dismissal still
                // goes through after state is saved.
                bar.setSafeClick { dismissAllowingStateLoss() }
                bottomSheet?.let {
                    // The sheet opens fully expanded and skips the collapsed state, so dragging it
                    // down hides it.
                    BottomSheetBehavior.from(it).apply {
                        peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                        isHideable = true
                        setDraggable(true)
                    }
                }
            }

        }
    }


    // 切换清晰度列表展开/折叠状态，并收起音频列表
    fun toggleLanguageList(view: LinearLayout) {
        // With one quality or none there is nothing to choose, so the list never opens. Opening or
        // closing it always closes the track list first.
        if (resolutionAdapter.itemCount <= 1) return
        binding.trackRecycler.visibility = View.GONE
        isAudioExpanded = false
        binding.audioArrow.setImageResource(R.drawable.ic_download_arrow_down)
        if (isQualityExpanded) {
            binding.resolutionRecycler.visibility = View.GONE
            binding.qualityArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.resolutionRecycler.visibility = View.VISIBLE
            binding.qualityArrow.setImageResource(R.drawable.ic_download_arrow_up)
        }

        isQualityExpanded = !isQualityExpanded

    }

    /**
     * 点击清晰度
     */
    fun onResolutionClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes videos, the same list that was handed to resolutionAdapter.
        selectedVideo = videos[position]
        resolutionAdapter.selectedPosition = position
        resolutionAdapter.notifyDataSetChanged()
        // 更新选中文本
        binding.qualitySelectedText.text = selectedVideo?.resolutionDescription

        refreshDownloadStatus()
        episodeAdapter.setList(episodes)

    }

    // 切换音频列表展开/折叠状态，并收起清晰度列表
    fun toggleResolutionList(view: LinearLayout) {
        // With one language or none the list never opens. Each toggle closes the quality list
        // first, so only one list is open at a time.
        if (trackAdapter.itemCount <= 1) return
        binding.resolutionRecycler.visibility = View.GONE
        isQualityExpanded = false
        binding.qualityArrow.setImageResource(R.drawable.ic_download_arrow_down)
        if (isAudioExpanded) {
            binding.trackRecycler.visibility = View.GONE
            binding.audioArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.trackRecycler.visibility = View.VISIBLE
            binding.audioArrow.setImageResource(R.drawable.ic_download_arrow_up)
        }

        isAudioExpanded = !isAudioExpanded


    }

    /**
     * 更新特定剧集的下载状态
     */
    private fun updateDownloadStatusForEpisode(
        episode: MovieResult.EpisodeBean,
        episodeName: String?,
        hasDownloadResource: Boolean?
    ) {
        episodes.forEach { e ->
            if (e.number?.toInt() == episode.number) {
                e.hasDownloadResource = hasDownloadResource == true
            }
        }
        episodeAdapter.setList(episodes)
    }

    // 按当前选中的音轨和清晰度更新每集是否有可下载资源，结果按“集数_语言_清晰度”缓存
    fun refreshDownloadStatus() {
        // Without both a language id and a resolution, the episode marks are left as they are.
        if ((selectedTrack?.languageId == null) || (selectedVideo?.resolution == null)) {
            return
        }
        // The key joins episode number, language id and resolution, so episode 3, language 5 and
        // 720 give "3_5_720". Each answer is kept for the life of this fragment object, so
        // switching back to an earlier pair reads the cache.
        episodes.forEach { episode ->
            val cacheKey =
                "${episode.number}_${selectedTrack?.languageId}_${selectedVideo?.resolution}"

            // 优先从缓存获取
            if (downloadCache.containsKey(cacheKey)) {
                episode.hasDownloadResource = downloadCache[cacheKey]!!
                AppHelper.logDebugXLog("get hasDownloadResource from cache:${episode.number}")
                return@forEach
            }
            // The episode computes the answer itself for that language and resolution, and it is
            // then stored under the key.
            val hasDownloadResource = episode.hasDownloadResource(
                selectedTrack?.languageId,
                selectedVideo?.resolution,
            )
            episode.hasDownloadResource = hasDownloadResource
            downloadCache[cacheKey] = hasDownloadResource
        }

    }

    /**
     * 初始化逻辑
     */
    override fun initData() {
        if (!::episodes.isInitialized) return
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    /**
     * Set by showWithEpisodes; its activity builds the DownloadClickHelper, and download taps do
     * nothing while it is null.
     */
    private var listener: VideoActivityWrapper? = null

    /**
     * 设置剧集和监听后显示弹窗
     */
    fun showWithEpisodes(
        fm: FragmentManager,
        episodes: List<MovieResult.EpisodeBean>,
        listener: VideoActivityWrapper,

        ) {
        // Both fields are set before show, so they are in place by the time the view is created;
        // the fragment tag is fixed.
        this.episodes = episodes
        this.listener = listener

        super.show(fm, "BottomFilmLanguageDownloadFragment")
    }
}
