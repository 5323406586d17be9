/*
 * Bottom sheet that builds share text for content and lets the user copy it or hand it to the
 * system share flow. showShareDialog stores its arguments in fields and shows the sheet. initData
 * then copies them into ShareViewModel, picks the URL config by share type and asks the view model
 * to build the text. For types 11 and 12 with no cached config, the "short_share" config group is
 * fetched first, and each row is dispatched through AppHelpers before building. The text reaches
 * the screen either directly from shareText or later through shareLiveData.
 */
package com.nornelix.daqiandy.ui.share

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.media3.exoplayer.f_2
import app.view.hooks.installSafeClick
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.config.ConfigKeys
import com.hugewaves.vidiwave.R
import app.binding.ShareContentBinding
import app.analytics.EventTracker
import app.util3.AppHelpers

class ShareContentDialog :
    BaseBootSheetDialogMvvmFragment<ShareContentBinding, ShareViewModel>() {
    private val shareViewModel by viewModels<ShareViewModel>()

    private var shareTitle: String? = null

    /**
     * Defaults to 1; showShareDialog sets 3 before showing.
     */
    private var shareType = 1

    private var shareContentCode: String? = null

    private var shareUrl = ""

    private var filmId: Long? = null

    private var episodeId = -1L

    private var copyText = ""

    override val viewModel: ShareViewModel  get() = shareViewModel

    override fun initData() {
        super.initData()
                viewModel.title = shareTitle
        viewModel.contentCode = shareContentCode
        viewModel.shareType = shareType
        viewModel.itemId = filmId
        // Types 1, 2 and 3 each read a different cached config; other types leave urlConfig as it
        // was.
        when (shareType) {
            3 -> {
                viewModel.urlConfig = ConfigKeys.getShareUrlConfig()
            }

            1 -> {
                viewModel.urlConfig = ConfigKeys.getShareTypeConfig()
            }

            2 -> {
                viewModel.urlConfig = ConfigKeys.getShareTextConfig()
            }
        }
        // A fetch is made only when no config is at hand and the type is 11 or 12. It asks for the
        // first page of up to 30 entries.
        if (viewModel.urlConfig == null && (shareType == 11
                    || shareType == 12)
        ) {
            viewModel.launch(
                {
                    val params = hashMapOf<String, String>().apply {
                        this["group"] = "short_share"
                        this["page"] = "1"
                        this["size"] = "30"
                    }
                    // The view model's repository is cast to SettingRequests; any other repository
                    // type would throw ClassCastException here.
                    val res = (viewModel.repository.value as SettingRequests).submitMap(params)
                    if (res is Success) {
                        res.data?.let { configBean ->
                            configBean.rows?.forEach { config ->
                                AppHelpers.dispatchShareConfig(config)
                            }
                            viewModel.buildShareText()
                        }
                    } else if (res is ErrorResult) {
                        f_2.u(
                            "ResState.===",
                            res.exception
                        )
                    }
                },
                {},
                {}
            )
        } else {
            viewModel.buildShareText()
        }
        viewModel.shareLiveData.observe(this) { value ->
            setContentText(value)
        }
        // Text that is already built is shown at once; text built later arrives through the
        // observer above.
        if (viewModel.shareText != null && !viewModel.shareText!!.isBlank()) {
            binding.content.text = viewModel.shareText
        }
        binding.moreButton.installSafeClick {
            activity?.let { fragmentActivity ->
                EventTracker.logDetailMainEvent(false, false, 4, 3)
                ShareUtils.shareText(fragmentActivity, viewModel.shareText) {
                    dismiss()
                }
            }
        }
        // The sheet closes even when there is no text to copy.
        binding.copyLinkButton.installSafeClick {
            if (viewModel.shareText != null && !viewModel.shareText!!.isBlank()) {
                EventTracker.logDetailMainEvent(false, false, 4, 1)
                ShareUtils.copyToClipboard(viewModel.shareText!!)
                AppHelpers.showFragmentMessage(this, getString(R.string.share_copy))
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.post {
        }
    }

    private fun setContentText(value: String) {
        binding.content.text = value
    }

    /**
     * Resets the per-share fields so values from an earlier show do not carry over into this one.
     */
    fun showShareDialog(
        fm: FragmentManager,
        source: String?,
        title: String?,
        id: String?,
        filmId: Long?
    ) {
        shareTitle = title
        shareContentCode = id
        shareType = 3
        this.filmId = filmId
        copyText = ""
        episodeId = -1L
        shareUrl = ""
        super.show(fm, "ShareContentDialog")
    }
}
