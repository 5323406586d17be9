/*
 * Presents a bottom sheet where the user picks an audio track and a resolution for a film
 * download, then sees the matching rows. onCreate reads the tracks, initial videos and ids from
 * the arguments. initData merges them into videoList, starts the view model work and marks rows
 * that already have a stored download record. initView wires the three lists, the click handlers
 * and the download_task and remain-times bus events. A track or resolution click stores the choice
 * in selectedTrack or selectedVideo, and buildVideoList combines both with languageSelection to
 * fill the episode list.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.base.Success
import app.adapter.DownloadQualityAdapter
import app.adapter.DownloadQualityAdapter2
import app.adapter.VideoQualityAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.support2.LiveEventBus2 as LiveBus
import app.dispatch.CallbackDispatcher
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.LocalVipPermissions
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.ui.filmdetail.VideoActivityHolder
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.hugewaves.vidiwave.R
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.FragmentFilmDownloadNewLayoutBinding
import app.view.hooks.installSafeClick
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import android.os.Handler
import android.os.Looper
import com.nornelix.daqiandy.ui.filmdetail.frg.SyncDownloadHint
import com.chad.library.adapter.base.BaseQuickAdapter as RecyclerAdapter
import app.store.UserSession
import app.logging2.AppHelper.Companion.putObjectValue
import app.common.CoreUtils

class ResolutionTrackSheet: BaseBootSheetDialogFragment<FragmentFilmDownloadNewLayoutBinding>(){
    var sourceId: Long = 0
    /**
     * Read with getInt in onCreate, so it holds 0 rather than null when param4 is missing;
     * downloadLimit returns this value.
     */
    var sourceType: Int? = 0
    /**
     * Passed as a string to every DownloadRepository.queryFilm call here, so restoring selections
     * and row states depends on it.
     */
    var filmId: Long = 0
    /**
     * restoreResolutionSelection uses indexes in this list as resolutionAdapter positions.
     */
    val videoList = ArrayList<MovieResult.VideoBean>()
    /**
     * Keyed by track languageId; a missing key makes buildVideoList fall back to its placeholder
     * row.
     */
    val languageSelection = HashMap<Long, List<MovieResult.VideoBean>?>()
    var tracks: MutableList<MovieResult.Track>? = null
    var initialVideos: MutableList<MovieResult.VideoBean>? = null

    var selectedTrack: MovieResult.Track? = null
    var selectedVideo: MovieResult.VideoBean? = null
    /**
     * Replaced whole on every track or resolution click by buildVideoList's result, which is also
     * what the episode list shows.
     */
    var selectedVideos: MutableList<MovieResult.VideoBean>? = null
    var bottomSheet: FrameLayout? = null
    private val downloadRepository by lazy {
        DownloadRepository()
    }
    var dialogHelper: VideoActivityHolder? = null
    var viewModel: VideoContentViewModel? = null


    /** Today's remaining download chances (param4, then each count the screen posts), as the tip shows them. */
    val downloadLimit: Int? get() = sourceType

    /** Re-enables the sheet's VIP button after the tip has briefly disabled it. */
    val mHandler: Handler? = Handler(Looper.getMainLooper())

    /** Shows today's remaining download chances again after the count changed. */
    suspend fun soccerRefresh() = coroutineScope { SyncDownloadHint(this@ResolutionTrackSheet)(this) }

    /** The chosen audio track, under the name the episode-row click reads. */
    val track: MovieResult.Track?
        get() = selectedTrack

    /** The view model that runs the episode-row downloads. */
    val downloadViewModel: VideoContentViewModel?
        get() = viewModel

    fun getVideoAdapter() = episodeAdapter

    /** The container that BottomSheetShowListener3 found, where downloads show their progress. */
    val containerLayout: FrameLayout?
        get() = bottomSheet

    /**
     * Reading this forces the lazy vipViewModel to be created and wraps that same instance in an
     * already-initialized Lazy.
     */
    val vipViewModelLazy: Lazy<VipRepository>
        get() = lazyOf(vipViewModel)

    val downloadRepositoryLazy: Lazy<DownloadRepository>
        get() = lazyOf(downloadRepository)

    fun requireBinding() = binding

    /**
     * Alias of restoreTrackSelection for callers outside the class; syncResolutionSelection does
     * the same for restoreResolutionSelection.
     */
    suspend fun findTrackForEntity() = restoreTrackSelection()

    suspend fun syncResolutionSelection() = restoreResolutionSelection()

    /**
     * resolutionExpanded is flipped by toggleTrackList and holds whether rlvTrack is open;
     * trackExpanded is flipped by toggleResolutionList and holds whether rlvVideo is open.
     */
    var resolutionExpanded = false
    var trackExpanded = false

    // 音轨选择列表
    val trackAdapter by lazy {
        DownloadQualityAdapter2()
    }
    //分辨率选择列表
    val resolutionAdapter: DownloadQualityAdapter by lazy {
        DownloadQualityAdapter()
    }
    // 单集列表
    val episodeAdapter by lazy {
        VideoQualityAdapter(ArrayList())
    }
    private val vipViewModel by lazy {
        VipRepository()
    }
    private val memberStatus by lazy {
        VipConfig
    }

    override fun initData() {
        super.initData()

        // Merges by resolution, first seen wins: with initial videos R1, R2 and track videos R0,
        // R1, R0 is inserted at the front and R1 is skipped. Since none scans the growing list,
        // duplicates across tracks are skipped too.
        val baseList = mutableListOf<MovieResult.VideoBean>().apply {
            initialVideos?.let { addAll(it) }
            tracks?.forEach { track ->
                if (track.existIndividualVideo == true) {
                    track.videos?.forEach { video ->
                        if (none { it.resolution == video.resolution }) {
                            add(0, video)
                        }
                    }
                }
            }
            // Sorted ascending with resolution's own compareTo; the !! requires every entry to
            // have a non-null resolution.
            if (size > 1) sortWith(comparator = { a, b -> a.resolution!!.compareTo(b.resolution!!) })
        }

        // Cleared and refilled in place rather than reassigned, so anything already holding
        // videoList sees the new contents.
        videoList.clear()
        videoList.addAll(baseList)

        // Skipped entirely when viewModel is null; the block and error handlers receive this
        // sheet, the complete handler receives nothing.
        viewModel?.launch(
            DownloadSheetBlock(this),
            DownloadSheetError(this),
            DownloadSheetComplete(),
            true,
            true
        )


        // Runs in the view's lifecycle scope, so the lookup is cancelled with the view; rows
        // change only if selectedTrack is already set when the when is reached.
        viewLifecycleOwner.lifecycleScope.launch {
            syncDownloadStates(videoList)
        }
    }

    override fun initView() {
        // 初始化音轨RecyclerView
        binding.rlvTrack.run {
            // Wrapping flexbox rows let the chips flow over several lines; the resolution list
            // uses the same layout.
            layoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = trackAdapter
        }

        // 初始化分辨率RecyclerView
        binding.rlvVideo.run {
            layoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = resolutionAdapter
        }

        // 初始化单集RecyclerView
        binding.rlvList.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = episodeAdapter
        }

        // ClickDispatcher here, and DownloadCacheClickListener below, are shared classes told
        // apart only by the number passed with this sheet, so each number must stay with its
        // adapter or view.
        CoreUtils.setThrottledLongClick(resolutionAdapter, ClickDispatcher(this, 0))

        CoreUtils.setThrottledLongClick(trackAdapter, ClickDispatcher(this, 1))


        installSafeClick(DownloadCacheClickListener(this, 2), binding.llAudioSelected)

        installSafeClick(DownloadCacheClickListener(this, 3), binding.llQualitySelected)

        installSafeClick(DownloadCacheClickListener(this, 0), binding.llDownload)

        // A fresh LongRef starting at 0 is made on each initView call, so any value the dispatcher
        // keeps in it lasts only for this view.
        val clickTarget = kotlin.jvm.internal.Ref.LongRef()
        CoreUtils.setThrottledLongClick(
            episodeAdapter, CallbackDispatcher(
                this, clickTarget, 18
            )
        )


        // observeSticky also replays the last posted FilmEntity on subscription; the second
        // observer on this key gets only posts made after it subscribes, and both get every new
        // post.
        LiveEventBus.get<FilmEntity>("download_task")
            .observeSticky(this, DownloadStateObserver(this, 0))

        // Counts posted on this event reach DownloadCacheClickListener number 1 through
        // DelegatingObserver, tied to the fragment's lifecycle.
        val remainTimesEvent = LiveBus.instance.on("download_start_and_remain_times")
        val remainTimesListener = DownloadCacheClickListener(this, 1)
        remainTimesEvent.observe(this, DelegatingObserver(remainTimesListener))

        LiveEventBus.get<FilmEntity>("download_task").observe(this, DownloadStateObserver(this, 1))
    }
    /**
     * Returns null until a track is chosen. Example: the track's languageId maps to rows R1, R2
     * and selectedVideo has R2, so the result is the single R2 row.
     */
    fun buildVideoList(): MutableList<MovieResult.VideoBean>? {
        val track = selectedTrack ?: return null
        val videos = languageSelection[track.languageId]
        selectedVideos = ArrayList()

        videos?.let { list ->
            for (item in list) {
                if (item.resolution == selectedVideo?.resolution){
                    selectedVideos?.add(item)
                    return selectedVideos
                }
            }
        }
        // Fallback when no row matches or the key is absent: one row carrying selectedVideo's
        // description. selectedVideos stays empty here, but both click handlers overwrite it with
        // this returned list.
        return mutableListOf(
            MovieResult.VideoBean(
                1,
                selectedVideo?.resolutionDescription,
                0L,
                false,
                0,
                0L,
                false
            )
        )
    }
    /**
     * Copies a stored record's progress onto rows of the same resolution, mutating the passed
     * list's items in place; with no record, nothing changes.
     */
    suspend fun syncDownloadStates(videoList: ArrayList<MovieResult.VideoBean>) {
        val filmEntity = DownloadRepository.queryFilm(
            AppContextHelper.getApp(),
            UserSession.getCurrentUser()?.uid ?: 0L,
            filmId.toString()
        )
        if (filmEntity != null) {
            // The branch follows selectedTrack's state, not the record's; a null track or a state
            // outside 2, 3 and 4 changes nothing.
            when (selectedTrack?.state) {
                2 ->
                    for (item in videoList) {
                        if (item.resolution == filmEntity.resolution) {
                            item.state = 2
                            item.downloadPosition = filmEntity.downloadPosition
                        }
                    }

                4 ->
                    for (item in videoList) {
                        if (item.resolution == filmEntity.resolution) {
                            item.state = 4
                            item.downloadPosition = filmEntity.downloadPosition
                        }
                    }

                // For state 3 the position is set to 100 instead of copied from the record.
                3 -> for (item in videoList) {
                    if (item.resolution == filmEntity.resolution) {
                        item.state = 3
                        item.downloadPosition = 100L
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default: 0 ids and null lists.
        arguments?.let {
            @Suppress("UNCHECKED_CAST")
            tracks = it.getSerializable("param1") as MutableList<MovieResult.Track>?
            @Suppress("UNCHECKED_CAST")
            initialVideos = it.getSerializable("param2") as MutableList<MovieResult.VideoBean>?
            sourceId = it.getLong("param3", 0)
            sourceType = it.getInt("param4")
            filmId = it.getLong("param5", 0)
        }

    }
    /**
     * Requires the base class to return a BottomSheetDialog, since the cast fails otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener3(this@ResolutionTrackSheet, 0))
        }
    }

    // Selects the track that matches the language of an already downloaded film
    suspend fun restoreTrackSelection() {
        // Only records with type 2 restore a track; if several tracks share the languageId, the
        // last one wins. No adapter redraw is requested here.
        val filmEntity = DownloadRepository.queryFilm(
            AppContextHelper.getApp(),
            UserSession.getCurrentUser()?.uid ?: 0L,
            filmId.toString()
        )
        if (filmEntity != null && filmEntity.type == 2) {
            val languageId = filmEntity.languageId
            tracks?.forEachIndexed { index, track ->
                if (track.languageId == languageId) {
                    selectedTrack = track
                    trackAdapter.selectedPosition = index
                    binding.tvAudioSelected.text = track.languageName
                }
            }
        }
    }

    // Selects the resolution that matches an already downloaded film
    suspend fun restoreResolutionSelection() {
        // Only the adapter position moves; selectedVideo and tvQualitySelected are left as they
        // were.
        val filmEntity = DownloadRepository.queryFilm(
            AppContextHelper.getApp(),
            UserSession.getCurrentUser()?.uid ?: 0L,
            filmId.toString()
        )
        if (filmEntity != null && filmEntity.type == 2) {
            val resolution = filmEntity.resolution
            videoList.forEachIndexed { index, video ->
                if (video.resolution == resolution) {
                    resolutionAdapter.selectedPosition = index
                }
            }
        }
    }

    fun onTrackItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // notifyDataSetChanged redraws every row so the previous highlight is cleared.
        selectedTrack = trackAdapter.data[position] as MovieResult.Track?
        trackAdapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
        binding.tvAudioSelected.text = selectedTrack?.languageName
        // Rebuilt after the choice is stored, so the list reflects the latest track and resolution
        // pair.
        selectedVideos = buildVideoList()
        episodeAdapter.setList(selectedVideos)
    }

    fun onResolutionItemClick(
        adapter: RecyclerAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Until a track is picked, buildVideoList returns null, so the episode list gets null.
        selectedVideo = resolutionAdapter.data[position] as MovieResult.VideoBean?
        resolutionAdapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
        binding.tvQualitySelected.text = selectedVideo?.resolutionDescription
        selectedVideos = buildVideoList()
        episodeAdapter.setList(selectedVideos)
    }

    /**
     * Calls back at once when the member flag is already set; otherwise it fetches permissions
     * first.
     */
    suspend fun checkMemberPermission(callback: (Int) -> Unit) {
        if (VipManager.lazyHolder.value.isMember.get()) {
            val data = VipManager.lazyHolder.value.member
            callback(data)
            return
        }
        // On any result other than Success the callback is never called.
        val result = vipViewModel.getVipPermissions("")
        if (result is Success) {
            val memberInfo = result.data
            if (memberInfo != null) {
                putObjectValue(VipConfig.mmkv, VipConfig.permissionsKey, LocalVipPermissions(memberInfo.toMutableList()))
            }
            // The flag is set even when the returned data is null and nothing was stored.
            VipManager.lazyHolder.value.isMember.set(true)
            val data = VipManager.lazyHolder.value.member
            callback(data)
        }
    }
    fun toggleTrackList(view: LinearLayout) {
        // With one track or none there is nothing to pick, so the list never opens.
        if (trackAdapter.getItemCount() <= 1) {
            return
        }
        binding.rlvVideo.visibility = View.GONE
        trackExpanded = false
        binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_down)

        // Open closes rlvTrack and closed opens it, after the resolution list has been closed and
        // its flag cleared.
        if (resolutionExpanded) {
            binding.rlvTrack.visibility = View.GONE
            binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.rlvTrack.visibility = View.VISIBLE
            binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_up)

        }
        resolutionExpanded = !resolutionExpanded
    }
    fun toggleResolutionList(view: LinearLayout){
        // With one resolution or none the list stays shut.
        if (resolutionAdapter.getItemCount() <= 1) {
            return
        }
        binding.rlvTrack.visibility = View.GONE
        resolutionExpanded = false
        binding.ivAudioArrow.setImageResource(R.drawable.ic_download_arrow_down)

        // trackExpanded holds the open state of rlvVideo, so this branch closes an open list and
        // opens a closed one.
        if (trackExpanded) {
            binding.rlvVideo.visibility = View.GONE
            binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_down)
        } else {
            binding.rlvVideo.visibility = View.VISIBLE
            binding.ivQualityArrow.setImageResource(R.drawable.ic_download_arrow_up)
        }
        trackExpanded = !trackExpanded
    }

}
