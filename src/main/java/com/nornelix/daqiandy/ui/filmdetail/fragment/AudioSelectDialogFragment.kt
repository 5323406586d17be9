/*
 * Runs a two-step download choice dialog. The first pane lists the audio tracks passed in the
 * arguments, and the second lists video resolutions for the chosen track's language. onCreate must
 * run before initData, because initData fills the track list from the tracks read there. Picking a
 * track, or taking the first one by default, calls loadTracksForLanguage, which sets isInit, the
 * submit label and, when needed, the resolution list. onSubmitClick then reads videoList and pane
 * visibility to either switch to the resolution pane or dismiss, while the two remember marks
 * mirror each other.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.exoplayer.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ResolutionAdapter
import app.adapter.TrackLanguageAdapter
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.hugewaves.vidiwave.R
import app.binding.SelectAudioDialogBinding
import lazyinit.LazyFactory
import app.common.setThrottledLongClick
import app.logging2.AppHelper
import app.util3.RecyclerUtils

class AudioSelectDialogFragment :
    BaseDialogFragment<SelectAudioDialogBinding>() {
    /**
     * Read from argument param2; when true, loadTracksForLanguage copies selectedVideo's
     * premiumProPermission onto the matching resolution entry.
     */
    private var premiumProPermission: Boolean = false
    /**
     * Read from argument param1; shown in rlvAudio, with the first entry selected by default.
     */
    private var tracks: MutableList<MovieResult.Track>? = null
    /**
     * Read from argument param5; its resolution is compared against each video of the chosen
     * language's entry.
     */
    private var selectedVideo: MovieResult.VideoBean? = null

    /** 所有的语言 Id 跟视频Id的映射 */
    private val videosByLanguage: HashMap<Long?, VideoBean> = hashMapOf()

    /** 当前显示的视频资源 */
    private var videoList: MutableList<MovieResult.VideoBean>? = null

    /** 选中的语言 */
    var selectedTrack: MovieResult.Track? = null

    /**
     * Gate for onSubmitClick: false from initData until loadTracksForLanguage finds an entry for
     * the chosen language, so submit does nothing before that.
     */
    private var isInit: Boolean = false

    override fun initData() {
        // Reset on every initData so a rebuilt view waits for a fresh language lookup.
        isInit = false
        AppHelper.log("initData====isInit===false  ${videoList == null}")
        var trackLanguageAdapter = TrackLanguageAdapter(R.layout.rlv_select_audio_item, arrayListOf())
        trackLanguageAdapter.selectedIndex = -1
        binding.rlvAudio.adapter = trackLanguageAdapter
        binding.rlvAudio.layoutManager = LinearLayoutManager(requireContext())
        trackLanguageAdapter.setList(tracks)
        // The tapped row becomes both the highlighted row and selectedTrack; the full notify
        // redraws the old and new highlight.
        trackLanguageAdapter.setThrottledLongClick { adapter, view, ints ->
            val track = adapter.getItem(ints) as MovieResult.Track
            trackLanguageAdapter.selectedIndex = ints
            trackLanguageAdapter.notifyDataSetChanged()
            selectedTrack = track
            loadTracksForLanguage(selectedTrack?.languageId)

        }
        // With any tracks, the first is selected and its language is looked up at once. With null
        // or empty tracks nothing is selected and isInit stays false.
        if (!tracks.isNullOrEmpty()) {
            trackLanguageAdapter.selectedIndex = 0
            selectedTrack = tracks?.get(0)
            trackLanguageAdapter.notifyDataSetChanged()
            loadTracksForLanguage(selectedTrack?.languageId)
        }


    }

    override fun initListener() {
        super.initListener()
        with(binding) {

            tvAudioDownload.installSafeClick(::onSubmitClick)
            tvQualityDownload.installSafeClick(::onSubmitClick)

            llBack.installSafeClick(::showListView)
            tvAudioCancel.installSafeClick { dismiss() }
            tvQualityCancel.installSafeClick { dismiss() }

            llAudioRemember.installSafeClick(::toggleLeftOption)
            llQualityRemember.installSafeClick(::toggleRightOption)
        }
    }

    /**
     * Both remember marks always end in the same state: this flips the audio mark and copies it to
     * the quality mark, and toggleRightOption does the reverse.
     */
    fun toggleLeftOption(it: View) {
        binding.imgAudioRemember.isSelected = !binding.imgAudioRemember.isSelected
        binding.imgQualityRemember.isSelected = binding.imgAudioRemember.isSelected
    }

    fun toggleRightOption(it: View) {
        binding.imgQualityRemember.isSelected = !binding.imgQualityRemember.isSelected
        binding.imgAudioRemember.isSelected = binding.imgQualityRemember.isSelected
    }

    fun onSubmitClick(it: View) {
        // Until a lookup has succeeded, the click only logs the flag and returns.
        if (!isInit) {
            f_2.v(
                "initData====isInit===",
                isInit
            )
            return
        }
        // Past the gate, a null videoList means the last lookup found selectedVideo's resolution,
        // so the click closes the dialog.
        if (videoList != null) {
            // A press while the resolution pane is showing closes the dialog.
            if (binding.llQuality.visibility == View.VISIBLE) {
                dismiss()
                return
            }
            if (selectedTrack == null) {
                return
            }
            // An empty list repeats the lookup for the same language before the panes are swapped.
            if (videoList!!.isEmpty()) {
                loadTracksForLanguage(selectedTrack?.languageId)
            }
            // Swaps to the resolution pane; showListView swaps back.
            binding.llAudio.visibility = View.GONE
            binding.llQuality.visibility = View.VISIBLE
        } else {
            dismiss()
        }

    }

    fun showListView(it: View) {
        binding.llAudio.visibility = View.VISIBLE
        binding.llQuality.visibility = View.GONE
    }


    fun loadTracksForLanguage(languageId: Long?) {
        // Looks up the VideoBean stored for the language in videosByLanguage; a language with no
        // entry leaves every field and view unchanged.
        val list = videosByLanguage[languageId]
        if (list != null) {
            var isScroll = false
            list.videos?.forEach {
                if (it.resolution == selectedVideo?.resolution) {
                    if (premiumProPermission) {
                        it.premiumProPermission = selectedVideo?.premiumProPermission
                    }

                    isScroll = true
                }
            }
            // Example: if selectedVideo has resolution 720 and the entry holds 480 and 720,
            // isScroll is set, videoList is cleared and submit dismisses straight away. With 480
            // and 1080, the else branch lists both, highlights 480, and the first submit opens the
            // resolution pane.
            if (isScroll) {
                isInit = true
                videoList = null
                // getString needs the fragment to be attached, so the label is set only while
                // isAdded.
                if (isAdded) {
                    binding.tvAudioDownload.text =
                        getString(R.string.select_audio_download)
                }
            } else {
                if (isAdded) {
                    binding.tvAudioDownload.text = getString(R.string.select_audio_next)
                }
                videoList = list.videos as MutableList<MovieResult.VideoBean>?
                val trackLanguageAdapter = ResolutionAdapter(R.layout.rlv_select_audio_item, arrayListOf())
                trackLanguageAdapter.selectedPosition = -1
                binding.rlvQuality.adapter = trackLanguageAdapter
                binding.rlvQuality.layoutManager = LinearLayoutManager(requireContext())
                trackLanguageAdapter.setList(videoList)
                trackLanguageAdapter.setThrottledLongClick { adapter, view, ints ->
                    trackLanguageAdapter.selectedPosition = ints
                    trackLanguageAdapter.notifyDataSetChanged()

                }
                // The first resolution is highlighted by default.
                if (!videoList.isNullOrEmpty()) {
                    trackLanguageAdapter.selectedPosition = 0
                    videoList?.get(0)
                    trackLanguageAdapter.notifyDataSetChanged()
                }

                // Set only after the list is in place, which opens the submit gate.
                isInit = true
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            tracks = it.getSerializable("param1") as MutableList<MovieResult.Track>?
            it.getLong("param4", 0L)
            it.getLong("param3", 0L)
            premiumProPermission = it.getBoolean("param2", false)
            selectedVideo = it.getSerializable("param5") as MovieResult.VideoBean?
            it.getInt("param6")
        }
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        if (dialog != null) {
            // 创建一个DisplayMetrics对象
            val dm = DisplayMetrics()
            // 获取默认显示对象
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Width comes from RecyclerUtils.dp2px with 236f, and height is -2, which is
            // WRAP_CONTENT in Android layout params. The !! throws if the dialog has no window.
            val window = dialog!!.window!!
            window.setLayout(RecyclerUtils.dp2px(context, 236f), -2)
        }
    }
}
