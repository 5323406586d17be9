/*
 * Shows a bottom sheet with a film's ticket details and a grid of share platforms, and builds the
 * link they share. onCreate reads the film id and source type and loads the stored share template.
 * initData requests the unlock detail, builds the grid and starts collecting resultFlow.
 * buildShareLink, called from ShareConfigLoader, fills the template into shareLink and emits on
 * resultFlow. The link also carries the detail's row, number, seat and cinema, so bindUnlockDetail
 * rebuilds it when the detail lands after the link.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.TransferService as Counter
import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import app.dispatch.DelegatingListener as ShareItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.FilmUnlockDetailBean
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.requestBody.FilmUnlockDetailBody
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.hugewaves.vidiwave.R
import app.common.CoreUtils
import app.binding.FragmentShareUnlockBinding
import app.decoration.GridSpacingDecoration
import app.util3.AppHelpers
import app.util3.AppHelper as ImageLoader
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.store.HttpPrefs
import app.support2.AppUtils

class ShareDialogFragment :
    BaseBootSheetDialogFragment<FragmentShareUnlockBinding>() {
    lateinit var shareTypeAdapter: MultiItemAdapter
    internal var movieId: Long = 0
    private var sourceType: Int = 0
    private var unlockDetail: FilmUnlockDetailBean? = null
    /**
     * Fixed at 8, so buildShareText always takes its 8 branch and buildShareLink always composes
     * the link.
     */
    private val shareMode: Int = 8
    /**
     * Empty until composeShareLink runs; bindUnlockDetail uses that emptiness to tell whether a
     * link has been built yet.
     */
    private var shareLink = ""
    /**
     * Loaded in onCreate with the current server's share URL already prefixed; its value may carry
     * #movieId and #locale, which composeShareLink replaces.
     */
    var shareConfig: ConfigItem? = null
    var shareText : String? = null
    internal val settingRepo by lazy { SettingRequests() }
    private val filmLibraryRepo by lazy { LibraryRepository() }


    companion object {
        /**
         * Stores the detail before recomposing, so the new row, number, seat and cinema reach the
         * link; a null detail leaves every text view empty except tvNum, which shows "No. ".
         */
        private fun bindUnlockDetail(shareDialogFragment: ShareDialogFragment, unlockDetail: FilmUnlockDetailBean?) {
            shareDialogFragment.unlockDetail = unlockDetail
            if (shareDialogFragment.shareLink.isNotEmpty()) {
                shareDialogFragment.composeShareLink()
                if (shareDialogFragment.shareText != null) shareDialogFragment.buildShareText()
            }
            val context = shareDialogFragment.requireContext()
            ImageLoader.loadImageSafeWithDefaults(shareDialogFragment.binding.imgCover, context, unlockDetail?.coverVerticalImage, null, 85, 4)
            shareDialogFragment.binding.tvFilmName.text = unlockDetail?.title
            shareDialogFragment.binding.tvNum.text = "No. " + (unlockDetail?.no ?: "")
            shareDialogFragment.binding.tvTheaterInformation.text = unlockDetail?.cinemaName
            shareDialogFragment.binding.tvRowName.text = unlockDetail?.row
            shareDialogFragment.binding.tvSeatName.text = unlockDetail?.seat
        }
    }

    fun buildShareText() {
        // Each branch ends with shareLink on its own line; in branch 8 an app named Foo yields the
        // Oops line, then "Let's watch movies and TV shows together in Foo!", then the link.
        shareText = when (shareMode) {

            3 ->
                "Seen “null” for free on ${AppUtils.getAppName(requireContext())} yet?\n$shareLink"

            4 ->
                "Let's watch movies and TV shows together in ${AppUtils.getAppName(requireContext())}!\n$shareLink"

            6 ->
                "Check out My Smart WatchList\n\nLet's watch movies and TV shows together in ${AppUtils.getAppName(requireContext())}!\n$shareLink"

            8 ->
                " Oops! I found an amazing App!\nLet's watch movies and TV shows together in ${AppUtils.getAppName(requireContext())}!\n$shareLink"

            else ->
                "null\nnull\n$shareLink"

        }
    }

    private fun launchForType(
        type: Int
    ) {
        // launchWhenCreated holds the call until the lifecycle is at least CREATED, whereas
        // reportShareStatistic starts it at once.
        lifecycleScope.launchWhenCreated { sendShareStatistics(type) }
    }

    override fun initData() {
        super.initData()

        lifecycleScope.launch {
            try {
                val filmUnlockDetailBody = FilmUnlockDetailBody(movieId, AppUtils.getPackageName(requireContext()))
                filmLibraryRepo.getUnlockDetail(filmUnlockDetailBody).apply {
                    AppHelper.logPlain("state==" + this)

                    if (this is Success<*>) {
                        val filmUnlockDetailBean = this.data as FilmUnlockDetailBean?
                        bindUnlockDetail(this@ShareDialogFragment, filmUnlockDetailBean)
                    } else if (this is ErrorResult) {
                        AppHelper.logPlain("ResState.===" + this.exception.toString())
                        exception.errorMsg?.let { error ->
                            AppHelpers.showFragmentMessage(this@ShareDialogFragment, error)
                        }
                    }
                }
            } catch (e: Exception) {
                AppHelper.logCrash(e)
            }
        }

        // The numeric types do not follow list order: Instagram, fifth, carries 5 while Copy link,
        // last, carries 4.
        shareTypeAdapter =
            MultiItemAdapter(
                R.layout.item_share_type,
                ArrayList<Any>().apply {
                    add(PlatformBean(R.drawable.ic_send_message, "Massage", 0))
                    add(PlatformBean(R.drawable.ic_platform_fb, "Facebook", 1))
                    add(PlatformBean(R.drawable.ic_platform_x, "Twitter", 2))
                    add(PlatformBean(R.drawable.ic_platform_whatsapp, "WhatsApp", 3))
                    add(PlatformBean(R.drawable.ic_instagram, "Instagram", 5))
                    add(PlatformBean(R.drawable.ic_copy_link, "Copy link", 4))
                },
                25
            )

        binding.rlvShare.adapter = shareTypeAdapter

        // Converts 12 dp and 1 dp to pixels and truncates; at density 2.75 that is 33 px and 2 px.
        val spacingLarge = (requireActivity().resources.displayMetrics.density * 12.0f).toInt()
        val spacingSmall = (requireActivity().resources.displayMetrics.density * 1.0f).toInt()
        val gridSpacingDecoration = GridSpacingDecoration(4, spacingLarge, spacingSmall)
        binding.rlvShare.addItemDecoration(gridSpacingDecoration)

        binding.rlvShare.layoutManager = GridLayoutManager(requireContext(), 4)

        CoreUtils.setThrottledLongClick(this.shareTypeAdapter, ShareItemClickListener(this, 22))

        lifecycleScope.launch {
            // resultFlow has no replay, so a value emitted before this collector subscribes is
            // lost.
            resultFlow.collect(ShareFlowCollector(this@ShareDialogFragment, 1))
        }

        installSafeClick(Counter(this, 7), binding.llClose)

        EventTracker.logAdvanceEvent(1, null, sourceType)
    }

    /**
     * Null becomes an empty string; anything else is percent-encoded from its toString, so "Row 3"
     * becomes "Row%203".
     */
    private fun encodeParam(value: Any?): String = Uri.encode(value?.toString().orEmpty())

    private fun composeShareLink() {
        // When shareConfig or its value is null, newValue stays null and the link below starts
        // with the text "null".
        var newValue = shareConfig?.value?.replace("#movieId", movieId.toString())

        // Falls back to en-US when no language is stored or its value is null.
        newValue = newValue?.replace("#locale", HttpPrefs.getLanguage()?.value ?: "en-US")

        // The added parameters begin with "&", so the template must already hold a "?"; a template
        // ending ?m=#movieId with id 42, row A, number 7 and no seat or cinema ends
        // ?m=42&from=android&row=A&no=7&seat=&cinemaName=.
        shareLink = "$newValue&from=android&row=${encodeParam(unlockDetail?.row)}&no=${encodeParam(unlockDetail?.no)}" +
            "&seat=${encodeParam(unlockDetail?.seat)}&cinemaName=${encodeParam(unlockDetail?.cinemaName)}"
    }

    /**
     * Called by ShareConfigLoader after the config rows are dispatched; the emitted "success"
     * reaches the ShareFlowCollector started in initData.
     */
    internal fun buildShareLink() {
        if (shareMode == 8) {
            composeShareLink()
        }
        // emit suspends until the collector takes the value, so it runs in its own coroutine and
        // the caller returns without waiting.
        lifecycleScope.launch {
            resultFlow.emit("success")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString("param1")
            args.getString("param2")
            movieId = args.getLong("param3", 0L)
            sourceType = args.getInt("param4", 0)
            if (shareMode == 8) {
                val item = AppHelper.getObjectValue(ConfigKeys.CONFIG_STORE, ConfigKeys.SHARE_CONFIG_KEY, ConfigItem::class.java) as ConfigItem?
                item?.let {
                    // Prepends the current server's share URL to the stored value before the item
                    // becomes shareConfig.
                    it.value = ServerUrlCache.getCurrentServer().createShareUrl() + it.value
                }
                shareConfig = item
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet takes the height of its content.
        val bottomSheet = (dialog as BottomSheetDialog).delegate.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = -2
        val rootView = view!!
        // post waits until layout so measuredHeight is real; a peek height equal to the content
        // height shows the whole sheet without dragging.
        rootView.post {
            BottomSheetBehavior.from(rootView.parent as View).peekHeight = rootView.measuredHeight
        }
    }

    val resultFlow = MutableSharedFlow<String>()

    var platform: PlatformBean? = null

    /** The link that the share actions send; buildShareLink fills it. */
    val shareUrl: String
        get() = shareLink

    /** Counts a share through this platform's statistic code, without waiting for the answer. */
    fun reportShareStatistic(type: Int) {
        lifecycleScope.launch { sendShareStatistics(type) }
    }
}
