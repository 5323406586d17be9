/*
 * Shows one film page: a header trailer player, tabs with their pages and a collapsing app bar,
 * fed by a FilmLanguageViewModel. onCreate reads the arguments, and initData copies them into the
 * view model, wires the play, cover and refresh controls and observes the row list. onResume loads
 * items until the view model's loaded flag is set, starts the trailer when allowed and applies the
 * mute setting. onPause clears isResumePlay, pauses through Jzvd and pauses the mute control.
 */
package com.nornelix.daqiandy.ui.language.frg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentFilmLanguageBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import cn.jzvd.Jzvd
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.bean.FilmLanguageItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.AppBarOffsetListener
import com.nornelix.daqiandy.ui.language.MagicIndicatorPageListener
import com.nornelix.daqiandy.widgets.player.LanguagePlayer
import kotlin.jvm.internal.Ref

class LanguageFragment : BaseMvvmFragment<FragmentFilmLanguageBinding, FilmLanguageViewModel>() {
    @JvmField
    var itemId = 0L
    @JvmField
    var extraText: String? = null
    /**
     * Assigned only in initData, so calling requirePlayer before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dpPlayer: LanguagePlayer
    /**
     * True from onResume until the next onPause.
     */
    @JvmField
    var isResumePlay = false
    @JvmField
    var filmItem: FilmLanguageItem? = null
    @JvmField
    var tagId = 1
    private val languageViewModel by viewModels<FilmLanguageViewModel>()
    /**
     * When false, autoStartVideo never starts the trailer.
     */
    @JvmField
    var autoPlay = true
    @JvmField
    val fragmentList = ArrayList<Any>()
    @JvmField
    val tabTitles = ArrayList<String>()
    var pageListener: MagicIndicatorPageListener? = null
    private val jzVideoListener = NoOpPlayerListener()

    fun requirePlayer(): LanguagePlayer {
        return dpPlayer
    }

    override fun initData() {
        dpPlayer = binding.dpPlayer
        requirePlayer().jzVideoListener = jzVideoListener
        // Must be set before any load, because loadLanguageItems hands this lateinit owner to
        // launch.
        viewModel.lifecycleOwner = this.viewLifecycleOwner
        // Copies the values onCreate read from the arguments, so initData has to run after
        // onCreate.
        viewModel.itemId = itemId
        viewModel.tagId = tagId
        binding.imgPlay.installSafeClick {
            // When the wifi dialog is shown, the tap stops here and the video is not started.
            if (requirePlayer().showWifiDialogIfNeeded()) {
                return@installSafeClick Unit
            }
            requirePlayer().startVideo()
        }
        binding.poster1.installSafeClick {
            if (requirePlayer().showWifiDialogIfNeeded()) {
                return@installSafeClick Unit
            }
            requirePlayer().startVideo()
        }
        binding.imgCoverBg.installSafeClick {
            // Without a filmItem the tap does nothing; with one, the trailer starts only if it has
            // a URL and no wifi dialog was shown, and the cover view goes to callback 0 only when
            // the item has an id.
            filmItem?.let { item ->
                item.trailerVideoUrl?.let { url ->
                    if (!requirePlayer().showWifiDialogIfNeeded()) {
                        requirePlayer().startVideo()
                    }
                }
                filmItem?.let { item2 ->
                    item2.id?.let { id ->
                        filmItem?.let { item3 ->
                            LanguageFragmentCallback(this@LanguageFragment, 0)(binding.imgCoverBg)
                        }
                    }
                }
            }
        }
        // Pull-to-refresh is off, yet the listener still reloads whenever a refresh is delivered.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.loadLanguageItems(requireContext())
        }
        viewModel.notifyLiveData.observe(viewLifecycleOwner) {
        }
        // Each new row list rebuilds the header, the tabs and their pages.
        viewModel.rowsLiveData.observe(viewLifecycleOwner) { rows  ->
            LanguageFragmentCallback(this, 4)(rows)

        }
        // The listener gets this holder, which starts at -1, so it can keep a value between offset
        // callbacks.
        val offset = Ref.IntRef()
        offset.element = -1
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(offset, this, 1))
    }

    override val viewModel get() = languageViewModel

    /**
     * Jzvd pauses its global current player, which may not be this one; the log records whether
     * the two match.
     */
    fun pausePlayback() {
        AppHelper.logInfoTagged("dpPlayer===777===${itemId} ${Jzvd.CURRENT_JZVD == requirePlayer()}")
        Jzvd.goOnPlayOnPause()
    }

    fun autoStartVideo() {
        AppHelper.logInfoTagged("dpPlayer===2222===${itemId}  ${requirePlayer()==binding.dpPlayer} ${requirePlayer().state}")
        // Starts only when a data source is set, autoPlay is on and the state is 6 or 0; any other
        // state is left as it is.
        if (requirePlayer().jzDataSource != null && autoPlay && (requirePlayer().state == 6 || requirePlayer().state == 0)) {
            requirePlayer().startVideo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            itemId = bundle.getLong(ARG_PARAM1)
            extraText = bundle.getString(ARG_PARAM2)
            // A missing tagId falls back to 1, and a missing itemId reads as 0.
            tagId = bundle.getInt(ARG_PARAM3, 1)
        }
    }

    override fun onPause() {
        super.onPause()
        AppHelper.logInfoTagged("onPause===${itemId} AppConfig.getMuteState()==${ConfigKeys.muteState}")
        isResumePlay = false
        pausePlayback()
        binding.ivLanguagePlayerMute.onPause()
    }

    override fun onResume() {
        super.onResume()
        AppHelper.logInfoTagged("onResume====${itemId} AppConfig.getMuteState()==${ConfigKeys.muteState}")
        isResumePlay = true
        // A load is started on every resume until the view model's loaded flag becomes true.
        if (!viewModel.loaded) {
            viewModel.loadLanguageItems(requireContext())
        }
        autoStartVideo()
        binding.ivLanguagePlayerMute.onResume()
        // A muteState of 0 or 1 calls setVolume(true); any other value calls setVolume(false).
        if (ConfigKeys.muteState == 0 || ConfigKeys.muteState == 1) {
            binding.ivLanguagePlayerMute.setVolume(true)
        } else {
            binding.ivLanguagePlayerMute.setVolume(false)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
    }
}
