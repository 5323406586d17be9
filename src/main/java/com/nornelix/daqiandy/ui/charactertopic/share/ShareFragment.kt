/*
 * Shows a bottom sheet of share targets and sends a share link through the one the user picks. The
 * targets are SMS, Instagram when a flag is set, X/Twitter, WhatsApp and copy link. A click on an
 * item stores it in selectedPlatform and calls buildShareUrl. buildShareUrl fills shareUrl from
 * the config template for the current shareType, then emits on shareFlow. The collector started in
 * initData reads selectedPlatform and shareUrl, builds shareMessage, shares, dismisses the sheet
 * and reports statistics. Callers must set title, text, shareType, config and movieId before
 * showing the sheet; showShare does this for type 14.
 */
package com.nornelix.daqiandy.ui.charactertopic.share

import app.adapter.MultiItemAdapter
import app.analytics.EventTracker
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.PlatformBean
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.ShareAppType
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.ShareStatisticalIdBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.utils.ItemSpacingDecoration
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import app.util3.AppHelpers
import app.view.hooks.installSafeClick
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import permissions.dispatcher.PermissionUtils
import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetDialogWrapper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.common.setThrottledLongClick
import app.binding.ShareBinding
import com.nornelix.daqiandy.ui.home.UserRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.ui.share.ShareUtils

class ShareFragment : BaseBootSheetDialogFragment<ShareBinding>() {
    /**
     * Put into the message for share types 3 and 14 and into the fallback text; a null title
     * becomes the text "null".
     */
    var title: String? = null
    /**
     * Used as-is for types 11 and 12; the fallback cuts it to 50 characters.
     */
    var text: String? = null
    /**
     * Chooses both the URL template rules in buildShareUrl and the message wording in
     * buildShareText.
     */
    var shareType = 1
    /**
     * Rebuilt on each selection, except for types 11 and 12, where the caller's value is only
     * extended.
     */
    var shareUrl = ""
    /**
     * Its value is a URL template with placeholders such as #id, #locale, #matchId, #matchType,
     * #movieId, #epid and #uid; null leads to an empty shareUrl.
     */
    var config: ConfigItem? = null
    /**
     * Filled into the template through toString(), so a null id turns into the literal text
     * "null"; it is also sent with every statistic.
     */
    var movieId: Long? = null
    var shareMessage: String? = null
    val userRepo by lazy { UserRepository() }
    var sportType: String? = null
    var episodeId = -1L

    var shareAdapter: MultiItemAdapter? = null
    /**
     * Has no replay, so an emit with no active collector is dropped; the emitted string is ignored
     * and acts only as a trigger.
     */
    val shareFlow: MutableSharedFlow<String> = MutableSharedFlow()
    /**
     * Set by the item click before buildShareUrl; the collector reads it when each emission
     * arrives.
     */
    var selectedPlatform: PlatformBean? = null
    val settingRepo by lazy { SettingRequests() }
    val lazyLoginRepository = lazy { com.nornelix.daqiandy.ui.login.frg.LoginRepository() }

    companion object {
        /**
         * Sets the sheet up as share type 14 with the unlock config and an empty sport type, then
         * shows it; any shareType set earlier is overwritten.
         */
        fun showShare(
            shareSheet: ShareFragment,
            fragmentManager: FragmentManager,
            title: String,
            text: String,
            id: Long?,
            episodeId: Long,
        ) {
            shareSheet.apply {
                this.title = title
                this.text = text
                this.shareType = 14
                this.movieId = id
                this.episodeId = episodeId
                this.sportType = ""
                this.config = ConfigKeys.getShareUnlockConfig()
                show(fragmentManager, "ShareFragment")
            }
        }
    }

    /**
     * Runs as a separate coroutine in lifecycleScope, so it is cancelled once the fragment is
     * destroyed; every exception, including requireContext failing after detach, is printed and
     * swallowed.
     */
    fun reportShareStatistic(type: Int) {
        lifecycleScope.launch {
            try {
                val body = ShareStatisticalIdBody(movieId, type, AppUtils.getPackageName(requireContext()))
                settingRepo.submitShareStatistics(body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Items are added in display order. With the flag off the row has 4 entries (message, X,
     * WhatsApp, copy link); with it on, Instagram comes second.
     */
    override fun initData() {
        val shareList: MutableList<Any> = ArrayList()

        // message
        shareList.add(
            PlatformBean(
                R.drawable.ic_send_message,
                getString(R.string.share_massage),
                0
            )
        )

        // Instagram is listed only while this flag is set; the type-7 branch of the collector
        // checks the same flag again.
        if (UserSession.getFacebookShareFlag()) {
            // instagram
            shareList.add(instagramPlatform)
        }

        // twitter
        shareList.add(
            PlatformBean(
                R.drawable.ic_platform_x,
                getString(R.string.share_twitter),
                5
            )
        )

        // whatsapp
        shareList.add(
            PlatformBean(
                R.drawable.ic_platform_whatsapp,
                getString(R.string.share_whats_up),
                6
            )
        )

        // copy link
        shareList.add(
            PlatformBean(
                R.drawable.ic_copy_link,
                getString(R.string.share_copy_link1),
                3
            )
        )
        shareAdapter = MultiItemAdapter(R.layout.item_bottom_login, shareList, 3)
        binding.typeList.adapter = shareAdapter!!
        binding.typeList.layoutManager =
            WrapContentLinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
            )
        // Turns 10 dp into pixels; at density 2.75 this gives 27.5, which toInt cuts to 27.
        val dividerSpace =
            requireActivity().resources.displayMetrics.density * 10
        val dividerItem = ItemSpacingDecoration(dividerSpace.toInt(), 1)
        binding.typeList.addItemDecoration(dividerItem)

        // Only clicks on the lytFather view act; every list item is a PlatformBean, so the cast
        // holds.
        shareAdapter?.setThrottledLongClick { _, view, position ->
            when (view.id) {
                R.id.lytFather -> {
                    selectedPlatform = shareAdapter!!.getItem(position) as PlatformBean
                    AppHelper.logInfoTagged("shareAction===11==" + selectedPlatform!!.type + selectedPlatform!!.imgResId + selectedPlatform!!.name)
                    buildShareUrl()
                }
            }
        }
        // The collector must already be running before the first selection, because shareFlow
        // drops emissions that have no subscriber.
        lifecycleScope.launch {
            shareFlow.collect {
                when (selectedPlatform?.type) {
                    // 0 message, 3 copy link, 5 twitter, 6 whatsapp, 7 instagram
                    0 -> {
                        sendMessage()
                        dismiss()
                    }
                    // The link is copied only while a context exists, but dismissal, the statistic
                    // and the click event happen in every case.
                    3 -> {
                        context?.let {
                            ShareUtils.copyToClipboard(shareUrl)
                            AppHelpers.showFragmentMessage(
                                this@ShareFragment,
                                getString(R.string.share_copy_tip)
                            )
                        }
                        dismiss()
                        reportShareStatistic(3)
                        EventTracker.logShareClick(shareType, 0)
                    }
                    5, 6 -> {
                        // buildShareText always assigns a non-null string, which is what lets the
                        // !! below hold.
                        buildShareText()
                        startSocialShareWithCropImagePermission(
                            context,
                            selectedPlatform,
                            shareMessage!!,
                        ) { success, noApp, noPermission ->
                            this@ShareFragment.takeIf {
                                // The result message is shown only while the fragment is still
                                // added and resumed.
                                isAdded && lifecycle.currentState == Lifecycle.State.RESUMED
                            }?.run {
                                val textResId = if (success) R.string.share_success
                                else if (noApp) R.string.share_twitter_no_exist
                                else if (noPermission) R.string.permission_denied
                                else R.string.share_fail
                                AppHelpers.showFragmentMessage(this, getString(textResId))
                            }

                            // The sheet closes whatever the outcome. A missing app or refused
                            // permission skips both reports; otherwise type 5 maps to channel 14
                            // and type 6 to channel 13.
                            dismiss()
                            if (noApp || noPermission) return@startSocialShareWithCropImagePermission
                            val shareChannel = when (selectedPlatform?.type) {
                                5 -> 14
                                6 -> 13
                                7 -> 29
                                else -> return@startSocialShareWithCropImagePermission
                            }
                            // The statistic is sent only on success, while the click event is
                            // logged for any outcome that reached this point.
                            if (success) {
                                reportShareStatistic(shareChannel)
                            }
                            EventTracker.logShareClick(shareType, 0)
                        }
                    }
                    //ins
                    7 -> {
                        // Acts only while the flag is set and Instagram is installed. Otherwise
                        // the sheet just closes or nothing happens.
                        if (UserSession.getFacebookShareFlag()) {
                            buildShareText()
                            dismiss()
                            activity?.run {
                                // The install check here means onResult never reports a missing
                                // app, so only success picks between statistic 25 and 26.
                                if (CommonUtils.isAppInstalled(this, ShareAppType.Instagram)) {
                                    startSocialShareWithCropImagePermission(
                                        this,
                                        selectedPlatform,
                                        shareMessage!!,
                                    ) { success, _, _ ->
                                        dismiss()
                                        reportShareStatistic(if (success) 25 else 26)
                                        EventTracker.logShareClick(shareType, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // dismiss() does not go through onCancel, so a tap on cancelText logs action 5 once.
        installSafeClick({
            EventTracker.logShareClick(shareType, 5)
            dismiss()
        }, binding.cancelText)

        lifecycleScope.launch {
            userRepo.getUserInfo()
        }
    }

    /**
     * Covers closing the sheet with back or an outside tap, which logs the same action 5 as the
     * cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        EventTracker.logShareClick(shareType, 5)
        super.onCancel(dialog)
    }


    /**
     * The locale falls back to "en-US" when no language is stored. Example for type 1: template
     * "/m/#id-#locale", movieId 42 → "/m/42-en-US?from=android".
     */
    fun buildShareUrl() {
        val locale =
            HttpPrefs.getLanguage()?.value ?: "en-US"
        when (shareType) {
            1, 2, 3 -> {
                shareUrl = appendFromParam(
                    config?.value?.replace(
                        "#id",
                        movieId.toString()
                    )?.replace("#locale", locale)
                )
                AppHelper.logInfoTagged("shareUrl===" + shareUrl)
            }
            // These types fill in only the locale, so an #id placeholder would stay in the URL.
            4, 5 -> {
                shareUrl = appendFromParam(
                    config?.value?.replace("#locale", locale)
                )
            }
            6, 7, 8, 9, 13 -> {
                shareUrl = appendFromParam(
                    config?.value?.replace(
                        "#id",
                        movieId.toString()
                    )?.replace("#locale", locale)
                )
            }
            // sportType goes into #matchType through toString(), so a null becomes "null"; movieId
            // stands in for #matchId.
            10 -> {
                shareUrl = appendFromParam(
                    config?.value?.replace(
                        "#matchId",
                        movieId.toString()
                    )?.replace("#locale", locale)
                        ?.replace("#matchType", sportType.toString())
                )
            }
            // The caller's shareUrl is extended with from=android instead of a template; each call
            // adds it again, e.g. "/a" → "/a?from=android" → "/a?from=android&from=android".
            11, 12 -> {
                if (shareUrl.contains("?")) {
                    shareUrl = shareUrl + "&from=android"
                } else {
                    shareUrl = shareUrl + "?from=android"
                }
            }

            // A missing user puts "null" in #uid; episodeId -1 is filled in as "-1".
            14 -> {
                val user = UserSession.getCurrentUser()
                shareUrl = appendFromParam(
                    config?.value?.replace(
                        "#movieId",
                        movieId.toString()
                    )?.replace("#locale", locale)?.replace("#epid",episodeId.toString())
                        ?.replace("#uid",user?.uid.toString())
                )

                AppHelper.logInfoTagged("shareUrl====14===" + shareUrl)
            }

        }
        // Emitting only after shareUrl is set lets the collector read the finished URL; since emit
        // runs in a new coroutine, this method returns before the share runs.
        lifecycleScope.launch {
            shareFlow.emit("success")
        }
    }

    /**
     * Null or empty input gives "", so a missing config yields an empty link. Otherwise
     * from=android is appended after any existing query, e.g. "/p?a=1" → "/p?a=1&from=android".
     */
    fun appendFromParam(url: String?): String {
        return url?.takeIf { it.isNotEmpty() }
            ?.let {
                Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("from", "android")
                    .toString()
            }
            ?: ""
    }

    fun sendMessage() {
        // SMS is offered only on devices that report telephony; with no activity this counts as no
        // SMS.
        val canSendSms = activity?.let {
            val pm = it.packageManager
            pm != null && pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        } ?: false
        if (canSendSms) {
            AppHelper.logInfoTagged("sendMessage====SMS HERE")
            // The statistic and the click event are recorded before the SMS screen opens.
            reportShareStatistic(1)
            EventTracker.logShareClick(shareType, 0)
            buildShareText()
            val smsUri = Uri.parse("smsto:")
            val smsIntent = Intent(Intent.ACTION_SENDTO, smsUri)
            smsIntent.putExtra("sms_body", shareMessage)
            startActivity(smsIntent)
        }
        else {
            AppHelper.logInfoTagged("sendMessage====NO SMS HERE")
            AppHelpers.showFragmentMessageResult(
                this,
                getString(R.string.share_no_sms),
            )
        }
        // The sheet closes on both paths.
        dismiss()
    }

    /**
     * Reads shareUrl, so buildShareUrl must run first.
     */
    fun buildShareText() {
        shareMessage = when (shareType) {
            10 -> {
                val sportName = when (sportType) {
                    "1" -> {
                        "football"
                    }
                    "2" -> {
                        "basketball"
                    }
                    else -> {
                        "cricket"
                    }
                }
                "Oops! I found an amazing App! Let's watch $sportName match together in ${AppUtils.getAppName(
                    requireContext()
                )}! \n" + shareUrl
            }
            // Uses the same wording as type 10; sportType "1" gives football, "2" gives
            // basketball, and any other value, including null or "", gives cricket.
            9 -> {
                val sportName = when (sportType) {
                    "1" -> {
                        "football"
                    }
                    "2" -> {
                        "basketball"
                    }
                    else -> {
                        "cricket"
                    }
                }
                "Oops! I found an amazing App! Let's watch $sportName match together in ${AppUtils.getAppName(
                    requireContext()
                )}! \n" + shareUrl
            }
            6 -> {
                "Check out My Smart WatchList\n\n" +
                        "Let's watch movies and TV shows together in AppName!\n" + shareUrl
            }
            8 -> {
                "Oops! I found an amazing App! Let's watch Live Tv, Movies and Tv shows together in ${AppUtils.getAppName(
                    requireContext()
                )}!\n" + shareUrl
            }
            3 -> {
                "Hi friend , Watched “" + title + "” for free on " + AppUtils.getAppName(requireContext()) + " yet?" + "\nClick to watch it now\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n" + shareUrl
            }
            13 -> {
                "In " + AppUtils.getAppName(requireContext()) +
                        " you can watch Cricket Live Streaming for FREE！！Click this link to download Castle APP ，Let's Enjoy Cricket party！！\n" +
                        shareUrl
            }
            4 -> {
                "Hi friend, install " + AppUtils.getAppName(requireContext()) + " to watch 100,000+ FREE Movies & TV Shows! Trust me！ This is the best App I've ever used\n**It includes all the movies from Netflix and Disney+ ect.**\nClick the secure link below to install it right away！\n" + shareUrl
            }

            11,12 -> {
                text +" "+shareUrl
            }
            14 -> {
                  "I want to watch the full version of \"" + title + "\" for free on " + AppUtils.getAppName(requireContext()) + ", Please click the link below to help me unlock it \n" + shareUrl
            }
            else -> {
                // A text over 50 characters is cut to its first 50 plus "..." (an 80-character
                // text becomes 53 characters); shorter, empty or null text is used unchanged.
                title + "\n" +
                        (text?.takeIf { it.isNotEmpty() && it.length > 50 }
                            ?.run { "${substring(0, 50)}..." } ?: text) + "\n" + shareUrl
            }
        }
    }

    /**
     * Built when the fragment object is created, from the application instead of the fragment's
     * context, so it exists before initData runs.
     */
    val instagramPlatform = PlatformBean(R.drawable.ic_instagram,
        StringUtil.getStringResource(DqApplication, R.string.share_instagram, "getString(...)"),
        7)

    /**
     * Posting waits until the view is attached. Its parent is the sheet container whose behavior
     * is cast to BottomSheetBehavior; setting the peek height to the full screen height makes the
     * collapsed state show all content (0 if there is no context).
     */
    override fun onResume() {
        super.onResume()
        view?.post {
            val params = (view?.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<*>
            bottomSheetBehavior.peekHeight =
                context?.let { it.resources.displayMetrics.heightPixels } ?: 0
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Shares [message] through the app of [platform] (5 Twitter, 6 WhatsApp, 7 Instagram) and
     * tells [onResult] whether it went out, whether that app is missing and whether a permission
     * was refused (sharing text asks for none).
     */
    fun startSocialShareWithCropImagePermission(
        context: android.content.Context?,
        platform: PlatformBean?,
        message: String,
        onResult: (success: Boolean, noApp: Boolean, noPermission: Boolean) -> Unit,
    ) {
        // Only types 5, 6 and 7 map to an app; anything else is handled below like a missing
        // context.
        val appType = when (platform?.type) {
            5 -> ShareAppType.Twitter
            6 -> ShareAppType.WhatsApp
            7 -> ShareAppType.Instagram
            else -> null
        }
        // Reports all false, which callers show as the generic failure message.
        if (context == null || appType == null) {
            onResult(false, false, false)
            return
        }
        if (!CommonUtils.isAppInstalled(context, appType)) {
            onResult(false, true, false)
            return
        }
        // Success is reported as soon as the share call returns, not when the user actually posts.
        when (appType) {
            ShareAppType.Twitter -> CommonUtils.shareToTwitter(context, message)
            ShareAppType.WhatsApp -> CommonUtils.shareToWhatsApp(context, message)
            else -> CommonUtils.shareToInstagram(context, message)
        }
        onResult(true, false, false)
    }

    /**
     * Expands the sheet when the dialog is a BottomSheetDialog; onResume runs later and its posted
     * block sets the collapsed state with a full-height peek.
     */
    override fun onStart() {
        super.onStart()
        super.onStart()
        val dialog = dialog as? BottomSheetDialogWrapper
        if (dialog != null) {
            val bottomSheet = dialog.behavior
            bottomSheet?.let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 17 is handled; all other results just go to super.
        if (requestCode == 17) {
            when {
                // If all permissions are granted, the SMS flow runs again.
                PermissionUtils.verifyPermissions(*grantResults) -> {
                    sendMessage()
                }
                // When no rationale can be shown, a confirm dialog offers to open the settings
                // screen; otherwise only a denial message appears.
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *SharePermissions.SMS_PERMISSIONS) -> {
                    val dialog = ConfirmDialogFragment()
                    val tips = getString(R.string.share_permission_tip)
                    dialog.showDialog(
                        childFragmentManager,
                        content = tips,
                        cancelListener = { },
                        confirmListener = {
                            PermissionSetting.goToSetting(requireActivity(), 17)
                        },
                        confirmText = getString(R.string.permission_setting),
                    )
                }
                else -> {
                    AppHelpers.showFragmentMessage(this, getString(R.string.permission_denied))
                }
            }
        }
    }
}
