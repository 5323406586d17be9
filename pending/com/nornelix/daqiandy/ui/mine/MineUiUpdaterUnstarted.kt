/*
 * Unstarted: nothing in the app constructs or calls MineUiUpdater, and it reads FragmentMineBinding's mLayoutMineVipLayoutBinding, optionalEntryBinding, adsNativeView, avatarImage, watchListLayout and more, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.mine

import analytics.reportEntryShow
import analytics.reportPayResult
import analytics.reportUpgradeRemindShow
import analytics.reportUserInfoShow
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import callbacks.FragmentActionDispatcher
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.BuyVipTipContentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.bean.VipPurchaseProductRespBean
import com.nornelix.daqiandy.bean.VipReportBean
import com.nornelix.daqiandy.ui.home.HomeAnimationUpdater
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.ui.vip.PayWaitDialogFragment
import com.nornelix.daqiandy.widgets.SimpleTipDialogFragment
import com.hugewaves.vidiwave.R
import app.binding.FragmentMineBinding
import dialog.dismissDialog
import dialogs.showDialogSafeWithFlag
import helpers.isMemberActive
import kotlinx.coroutines.launch
import logging.logD
import logging.logE
import logging.logTagD
import logging.logTagE
import popup.PopupManagerCallback
import utils.getCommonPopupManager
import utils.loadImageResource
import utils.loadRoundImage

/**
 * Routes one event payload to the Mine screen, with `caseIndex` fixed at construction deciding
 * which branch of `invoke` runs each time the function is called. Each branch casts `p1` to the
 * type it expects, such as Boolean, Int, a list or a bean, and then updates views in
 * `FragmentMineBinding`, adapters, dialogs or view-model calls. It keeps cross-call state in
 * fields on `fragment`, such as `isReady`, `isInitialized`, `vipCallback`, `pendingFilmId`,
 * `isPopupPending` and the animators, and it also uses the view model's timer. Which payload type
 * fits each index is never checked, so a mismatched or null payload fails in the cast.
 */
class MineUiUpdater(
    private val fragment: MineFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    
    /**
     * Runs the branch for this instance's `caseIndex` only. Most casts are unchecked generic casts
     * such as `List<Nothing>`, so only the outer collection type is verified at runtime, and a
     * wrong element type surfaces later, where the items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
                (fragment.binding as FragmentMineBinding).mineVipLayout.setUnLoginVipStr(p1 as BuyVipTipContentBean)
            }
            // Both VIP layouts receive the same list instance, so a change one of them makes to it
            // is visible to the other.
            1 -> {
                val list = p1 as List<Nothing>
                (fragment.binding as FragmentMineBinding).mineVipLayout.setVipPreList(list)
                (fragment.binding as FragmentMineBinding).specialPriceMineLayout.setVipPreList(list)
            }
        
            // Shows or hides the optional entry content together with its divider, so a divider is
            // never left without an entry. A null payload throws in the cast instead of counting
            // as false.
            2 -> {
                if (p1 as Boolean) {
                    (fragment.binding as FragmentMineBinding).optionalEntryBinding.contentLayout.visibility = View.VISIBLE
                    (fragment.binding as FragmentMineBinding).optionalEntryDivider.visibility = View.VISIBLE
                } else {
                    (fragment.binding as FragmentMineBinding).optionalEntryDivider.visibility = View.GONE
                    (fragment.binding as FragmentMineBinding).optionalEntryBinding.contentLayout.visibility = View.GONE
                }
            }
            // Toggles the fragment's loading dialog, and the payload must be a non-null Boolean.
            3 -> {
                if (p1 as Boolean) {
                    fragment.showLoadingDialog()
                } else {
                    fragment.dismissLoadingDialog()
                }
            }
            // Passes `fragment.activity`, which is null when the fragment is detached, and the
            // view model receives it as given.
            4 -> {
                fragment.viewModel.refreshVipInfo(fragment.activity)
            }
            // Hides the watch list and sets `isReady` to true, then still hands the payload to the
            // adapter. Case 10 does the reverse with the flag and visibility, so these two indexes
            // switch the same layout between its two states.
            5 -> {
                (fragment.binding as FragmentMineBinding).watchListLayout.visibility = View.GONE
                fragment.isReady = true
                fragment.watchListAdapter.F(p1 as Collection<Nothing>)
            }
            // Counterpart of case 8 for the thematic collection: it hides the layout, sets
            // `isInitialized` to true and passes the payload to the adapter.
            6 -> {
                (fragment.binding as FragmentMineBinding).thematicCollectionLayout.visibility = View.GONE
                fragment.isInitialized = true
                fragment.thematicCollectionAdapter.F(p1 as Collection<Nothing>)
            }
            // Visibility follows the Boolean, and the entry-show report is sent only when it
            // becomes visible. Hiding the entry reports nothing.
            7 -> {
                (fragment.binding as FragmentMineBinding).eventEntryBinding.root.visibility =
                    if (p1 as Boolean) View.VISIBLE else View.GONE
                // `p1` is already smart-cast to Boolean by the cast in the assignment above.
                if (p1) {
                    reportEntryShow(2)
                }
            }
            // Shows the thematic collection, clears `isInitialized` and passes the new items to
            // its adapter. Case 6 is the hidden form of the same state.
            8 -> {
                (fragment.binding as FragmentMineBinding).thematicCollectionLayout.visibility = View.VISIBLE
                fragment.isInitialized = false
                fragment.thematicCollectionAdapter.F(p1 as Collection<Nothing>)
            }
            // An empty list hides the title and the recycler and leaves the adapter's existing
            // items untouched. Only a non-empty list reaches the adapter, so stale items stay
            // there until the next non-empty update.
            9 -> {
                val list = p1 as List<Nothing>
                if (list.isEmpty()) {
                    (fragment.binding as FragmentMineBinding).likeListTitleBinding.root.visibility = View.GONE
                    (fragment.binding as FragmentMineBinding).likeListRecyclerView.visibility = View.GONE
                } else {
                    (fragment.binding as FragmentMineBinding).likeListTitleBinding.root.visibility = View.VISIBLE
                    (fragment.binding as FragmentMineBinding).likeListRecyclerView.visibility = View.VISIBLE
                    fragment.likeListAdapter.F(list)
                }
            }
            // Shows the watch list and clears `isReady` before passing the items to the adapter.
            // It is the visible form of case 5.
            10 -> {
                (fragment.binding as FragmentMineBinding).watchListLayout.visibility = View.VISIBLE
                fragment.isReady = false
                fragment.watchListAdapter.F(p1 as Collection<Nothing>)
            }
            // Appends "more" data into each carousel, but only while that carousel is actually on
            // screen, and afterwards stops the shared timer if both carousels are hidden.
            11 -> {
                // `visibleRect` is reused as the output buffer for `getGlobalVisibleRect`, so the
                // second check below overwrites what the first one wrote.
                val result = fragment.visibleRect
                // All four conditions must hold: pending extra data, layout VISIBLE, the recycler
                // attached with a visible global rect, and a rect of non-zero width and height. A
                // collapsed or off-screen list gets nothing.
                if (fragment.viewModel.watchListMoreData.isNotEmpty() && (
                        fragment.binding as FragmentMineBinding).watchListLayout.visibility == View.VISIBLE && (
                        fragment.binding as FragmentMineBinding
                        ).watchListRecyclerView.getGlobalVisibleRect(result) && result.width() > 0 && result.height() > 0) {
                    // Once the adapter holds more than three items, it calls `B(0)` instead of
                    // inserting the extra data again.
                    if (fragment.watchListAdapter.data.size > 3) {
                        fragment.watchListAdapter.B(0)
                    }
                    else {
                        // `listData` is the adapter's own list, so `addAll` changes it in place
                        // before it is handed back to the adapter.
                        val listData = fragment.watchListAdapter.data
                        val oldSize = listData.size - 1
                        // Inserts before the last element. For example, with 3 items and 2 extra,
                        // the insert goes at index 2, the old last item moves to index 4, and the
                        // range notify covers positions 2 and 3.
                        listData.addAll(listData.size - 1, fragment.viewModel.watchListMoreData)
                        fragment.watchListAdapter.F(listData)
                        fragment.watchListAdapter.notifyItemRangeChanged(oldSize, fragment.viewModel.watchListMoreData.size)
                    }
                }
                // Same append logic as the watch list above, applied to the thematic collection
                // with `thematicMoreData`.
                if (fragment.viewModel.thematicMoreData.isNotEmpty() && (
                        fragment.binding as FragmentMineBinding).thematicCollectionLayout.visibility == View.VISIBLE && (
                        fragment.binding as FragmentMineBinding
                        ).thematicCollectionRecyclerView.getGlobalVisibleRect(result) && result.width() > 0 && result.height() > 0) {
                    // More than three items triggers `B(0)` on this adapter instead of another
                    // insert.
                    if (fragment.thematicCollectionAdapter.data.size > 3) {
                        fragment.thematicCollectionAdapter.B(0)
                    }
                    else {
                        val listData =
                            fragment.thematicCollectionAdapter.data
                        // `oldSize` is the index of the current last item, and the new items go in
                        // front of it.
                        val oldSize = listData.size - 1
                        listData.addAll(listData.size - 1, fragment.viewModel.thematicMoreData)
                        fragment.thematicCollectionAdapter.F(listData)
                        fragment.thematicCollectionAdapter.notifyItemRangeChanged(
                            oldSize,
                            fragment.viewModel.thematicMoreData.size
                        )
                    }
                }
        
                // Stop the auto-scroll timer once neither list is shown
                val viewModel = fragment.viewModel
                // Visibility is read again after both blocks, because the blocks above can change
                // adapter data but never visibility.
                val thematicVisibility = (fragment.binding as FragmentMineBinding).thematicCollectionLayout.visibility
                val watchListVisibility = (fragment.binding as FragmentMineBinding).watchListLayout.visibility
                if (thematicVisibility == View.GONE && watchListVisibility == View.GONE) {
                    // Both the timer and its task are cancelled and set to null, so a later check
                    // of these fields sees no running timer. If only one of them exists, only that
                    // one is cancelled.
                    val timer = viewModel.timer
                    if (timer != null) {
                        timer.cancel()
                        viewModel.timer = null
                    }
                    val task = viewModel.timerTask
                    if (task != null) {
                        task.cancel()
                        viewModel.timerTask = null
                    }
                }
        
            }
            // Passes the game list payload straight to the games adapter.
            12 -> {
                fragment.gamesAdapter.F(p1 as Collection<Nothing>)
            }
            // Passes the Boolean to `setGamesVisible`, which handles both showing and hiding.
            13 -> {
                fragment.setGamesVisible(p1 as Boolean)
            }
            // Compares with `== true` rather than casting, so a null or non-Boolean payload takes
            // the hide branch here instead of throwing.
            14 -> {
                if (p1 == true) {
                    (fragment.binding as FragmentMineBinding).mineVipLayout.visibility = View.VISIBLE
                    (fragment.binding as FragmentMineBinding).mineVipLayout.refreshVipView()
            
                    // An active member never sees the native ad view on this card. Case 15 can
                    // show it again only when it is called with true.
                    if (isMemberActive()) {
                        (fragment.binding as FragmentMineBinding).adsNativeView.visibility = View.GONE
                    }
                    val layout = (fragment.binding as FragmentMineBinding).specialPriceMineLayout
                    val scope = fragment.lifecycleScope
                    // When the layout already has a scope, this branch only logs. The fragment,
                    // scope and collector are attached only while the scope is still null, so
                    // repeated calls do not start a second collector.
                    if (layout.mlifecycleCoroutineScope != null) {
                        logTagD("SpecialPriceMineLayout", "mlifecycleCoroutineScope is not null")
                    } else {
                        val sameScope = layout.mlifecycleCoroutineScope == scope
                        logTagD(
                            "SpecialPriceMineLayout",
                            "$sameScope=$scope=${layout.mlifecycleCoroutineScope}"
                        )
                        layout.mFragment = fragment
                        // The scope is stored before launching, so any later call sees it as
                        // non-null and skips this setup.
                        layout.mlifecycleCoroutineScope = scope
                        // The catch only covers exceptions thrown while `launch` is being called.
                        // Failures inside `collectData` run later inside the coroutine and go to
                        // the scope instead.
                        try {
                            scope.launch {
                                layout.collectData(scope)
                            }
                        } catch (e: Exception) {
                            logTagE(
                                "SpecialPriceMineLayout",
                                "initLifecycleCoroutineScopeAndCollect\uff08\uff09error=$e}"
                            )
                        }
                    }
                    (fragment.binding as FragmentMineBinding).specialPriceMineLayout.getDataFormService()
                } else {
                    (fragment.binding as FragmentMineBinding).mineVipLayout.visibility = View.GONE
                    (fragment.binding as FragmentMineBinding).specialPriceMineLayout.visibility = View.GONE
                }
            }
            // Logs every payload. Only true shows and loads the native ad, and false leaves the
            // view's visibility as it was.
            15 -> {
                logD("NativeAdsView====$p1")
                if (p1 as Boolean) {
                    (fragment.binding as FragmentMineBinding).adsNativeView.visibility = View.VISIBLE
                    // The ad loads only while an activity is attached, but the listener is set in
                    // either case.
                    fragment.activity?.run {
                        (fragment.binding as FragmentMineBinding).adsNativeView.loadNativeAd(
                            this,
                            "account_main_middle_ads"
                        )
                    }
                    (fragment.binding as FragmentMineBinding).adsNativeView.setOnAdsNativeListener(
                        FragmentActionDispatcher(fragment, 19)
                    )
                }
        
            }
            // Fills the upgrade card for every payload. A show report is sent only for upgrades of
            // 12, 3 or 6 months, and any other value reports nothing.
            16 -> {
                val remindCard = p1 as UpgradeRemindBean
                (fragment.binding as FragmentMineBinding).premiumPlanUpgradeLayout.setData(fragment, remindCard)
                when (remindCard.upgradeToMonths) {
                    12 -> {
                        reportUpgradeRemindShow(61)
                    }
                    3 -> {
                        reportUpgradeRemindShow(11)
                    }
                    6 -> {
                        reportUpgradeRemindShow(31)
                    }
                }
        
            }
            // Passes the activity list through `G`, unlike the other adapters above, which use
            // `F`.
            17 -> {
                fragment.activitiesAdapter.G(p1 as List<Nothing>)
            }
            // Picks the headline stat by matching `maxValue` against each counter in order: watch
            // count, then download count, then skip-ad count, with the watch form as the fallback.
            // For example, maxValue 5, watch 3 and download 5 give type 1 and the downloaded text.
            // A null bean makes every comparison null == null, so it takes the first branch and
            // shows "0".
            18 -> {
                val vipCardReportBean = p1 as VipReportBean?
                var type = 0
                val des =
                    if (vipCardReportBean?.maxValue == vipCardReportBean?.watchVipMovieCount) {
                        type = 0
                        fragment.getString(
                            R.string.number_exclusives_times,
                            vipCardReportBean?.maxValue ?: "0"
                        )
                    } else if (vipCardReportBean?.maxValue == vipCardReportBean?.downloadCount) {
                        type = 1
                        fragment.getString(
                            R.string.number_downloaded_times,
                            vipCardReportBean?.maxValue ?: "0"
                        )
                    } else if (vipCardReportBean?.maxValue == vipCardReportBean?.skipAdCount) {
                        type = 2
                        fragment.getString(
                            R.string.number_ad_skipped_times,
                            vipCardReportBean?.maxValue ?: "0"
                        )
                    } else {
                        type = 0
                        fragment.getString(
                            R.string.number_exclusives_times,
                            vipCardReportBean?.maxValue ?: "0"
                        )
                    }
                // Switches the VIP card into report mode by hiding the tip, price and pre layouts
                // and showing only the report layout.
                val vipLayout = (fragment.binding as FragmentMineBinding).mineVipLayout
                vipLayout.mLayoutMineVipLayoutBinding.vipTipLayout.visibility = View.GONE
                vipLayout.mLayoutMineVipLayoutBinding.vipPriceLayout.visibility = View.GONE
                vipLayout.mLayoutMineVipLayoutBinding.vipPreLayout.visibility = View.GONE
                vipLayout.mLayoutMineVipLayoutBinding.vipReportLayout.visibility = View.VISIBLE
                // The icon follows `type` set above, and type 0, from either the watch branch or
                // the fallback, uses the movie icon.
                val iconRes = when (type) {
                    1 -> R.drawable.ic_premium_down_vip
                    2 -> R.drawable.ic_ad_vip_premium
                    else -> R.drawable.ic_movie_premium_vip
                }
                loadImageResource(
                    vipLayout.mLayoutMineVipLayoutBinding.reportIcon,
                    vipLayout.context,
                    iconRes
                )
                vipLayout.mLayoutMineVipLayoutBinding.reportText.text = des
            }
            // Only true fills and shows the guest ID. False leaves the label and text in whatever
            // state they already had.
            19 -> {
                if (p1 as Boolean) {
                    (fragment.binding as FragmentMineBinding).guestIdText.text =
                        fragment.getString(R.string.guest_id, SharedHelpers.getGuid(DqApplication))
                    (fragment.binding as FragmentMineBinding).guestIdLabel.visibility = View.VISIBLE
                    (fragment.binding as FragmentMineBinding).guestIdText.visibility = View.VISIBLE
                }
            }
            // True shows the wait dialog under tag "WaitPayChannelDialog", reusing the existing
            // instance only while it is still added. False dismisses it and drops the reference,
            // so the next true creates a new one.
            20 -> {
                if (p1 as Boolean) {
                    // When the fragment is not ready, nothing is shown and the existing
                    // `vipCallback` is kept.
                    if (fragment.isFragmentReady()) {
                        val current = fragment.vipCallback
                        if (current == null || !current.isAdded) {
                            fragment.vipCallback = LoadingDialogFragment()
                        }
                        fragment.vipCallback?.showDialogSafeWithFlag(
                            fragment.childFragmentManager,
                            "WaitPayChannelDialog"
                        )
                    }
                } else {
                    fragment.vipCallback?.dismissDialog()
                    fragment.vipCallback = null
                }
            }
            // Opens the payment URL for a purchase response. An empty or null `payUrl` does
            // nothing at all, including leaving `pendingFilmId` unchanged.
            21 -> {
                val resp = p1 as VipPurchaseProductRespBean
                if (!resp.payUrl.isNullOrEmpty()) {
                    // Records the order ID, or -1 when it is missing, before opening the page.
                    // Case 24 resets it to -1 once the result is known.
                    fragment.pendingFilmId = resp.orderId ?: -1L
                    resp.payUrl?.let { url ->
                        if (!url.isBlank() && fragment.isAdded) {
                            try {
                                val trimmedUrl = url.trim()
                                val processedUrl = if (trimmedUrl.contains("://", false)) {
                                    trimmedUrl
                                } else {
                                    "https://$trimmedUrl"
                                }
                                val uri = Uri.parse(processedUrl)
                                val scheme = uri.scheme?.lowercase()
                                // Web schemes and a missing scheme take the styled in-app browser
                                // path. Any other scheme, such as a market or app link, goes
                                // straight to a plain ACTION_VIEW intent.
                                if (scheme == null || scheme == "http" || scheme == "https") {
                                    try {
                                        // OR-ing with -0x1000000 sets the top byte of the Int, so
                                        // the theme color is always fully opaque for the bar
                                        // colors.
                                        val color = androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.theme_color) or -0x1000000
                                        val paramsBuilder = p.m_2()
                                        paramsBuilder.f(true)
                                        paramsBuilder.g(true)
                                        // Both the toolbar and the navigation bar get the same
                                        // opaque theme color under the standard Custom Tabs extra
                                        // keys.
                                        val defaultColorSchemeParams = Bundle()
                                        defaultColorSchemeParams.putInt(
                                            "android.support.customtabs.extra.TOOLBAR_COLOR",
                                            color
                                        )
                                        defaultColorSchemeParams.putInt(
                                            "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR",
                                            color
                                        )
                                        paramsBuilder.d = defaultColorSchemeParams
                                        val customTabsIntent = paramsBuilder.a()
                                        customTabsIntent.a(fragment.requireContext(), uri)
                                    } catch (e: Exception) {
                                        val openIntent = Intent(Intent.ACTION_VIEW, uri)
                                        openIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        fragment.startActivity(openIntent)
                                    }
                                } else {
                                    val openIntent = Intent(Intent.ACTION_VIEW, uri)
                                    openIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    fragment.startActivity(openIntent)
                                }
                            } catch (e: Exception) {
                                logE("special price open url error=$e")
                            }
                        }
                    }
                }
            }
            22 -> {
                if (p1 as Boolean) {
                    // Nothing to update on this screen
                }
            }
            23 -> {
                // Nothing to update on this screen
            }
            // Reports the final payment result. `isVipTipShown` is cleared even when the fragment
            // is not ready, but the order reset and the dialogs happen only when it is ready.
            24 -> {
                val showCongratulation = p1 as Boolean
                fragment.isVipTipShown = false
                if (fragment.isFragmentReady()) {
                    fragment.pendingFilmId = -1L
                    val dialogManager = fragment.childFragmentManager
                    // The `as?` cast yields null if the tag is missing or belongs to another
                    // dialog type, and in that case nothing is dismissed.
                    val waitDialog =
                        dialogManager.findFragmentByTag("VipPurchaseTipDialogFra") as? PayWaitDialogFragment
                    waitDialog?.dismissDialog()
                    val tipDialog = SimpleTipDialogFragment()
                    // Success shows the congratulation tip with a confirm callback and a styled
                    // button, then sends the pay-result report. Failure shows the failure tip with
                    // no callback or styling and sends no report.
                    if (showCongratulation) {
                        tipDialog.showTip(
                            fragment.childFragmentManager,
                            R.drawable.ic_pay_success,
                            fragment.getString(R.string.congratulations),
                            fragment.getString(R.string.your_premium_has_activated),
                            MineDialogCallback(fragment),
                            R.drawable.shape_general_button_lighted,
                            Color.parseColor("#000000"),
                        )
                        reportPayResult(11, 38)
                    } else {
                        tipDialog.showTip(
                            fragment.childFragmentManager,
                            R.drawable.ic_pay_failure,
                            fragment.getString(R.string.sorry_payment_failed),
                            fragment.getString(R.string.please_try_payment_again),
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            // A positive count shows the message dot. Zero or a negative count uses INVISIBLE, so
            // the dot keeps its layout space.
            25 -> {
                if (p1 as Int > 0) {
                    (fragment.binding as FragmentMineBinding).messageDot.visibility = View.VISIBLE
                } else {
                    (fragment.binding as FragmentMineBinding).messageDot.visibility = View.INVISIBLE
                }
            }
            // A positive count starts a looping shake on the message icon. Any other count stops
            // it and restores the static icon.
            26 -> {
                if (p1 as Int > 0) {
            
                    // `isPopupPending` marks a running loop. It is checked here and set at the end
                    // of this block, so repeated positive counts never start a second animator.
                    if (!fragment.isPopupPending) {
                        val imageView: ImageView = (fragment.binding as FragmentMineBinding).messageIcon
                        imageView.setImageResource(R.mipmap.ic_mine_admin_message)
                        // Swings the icon between -25 and 25 degrees and ends at 0, with all seven
                        // values spread over 333 ms at a linear rate.
                        val anim1 = ObjectAnimator.ofFloat(
                            imageView,
                            "rotation",
                            -25f,
                            25f,
                            -25f,
                            25f,
                            -25f,
                            0f
                        )
                        anim1.setDuration(333)
                        anim1.interpolator = LinearInterpolator()
                        val anim2 = ObjectAnimator.ofFloat(imageView, "rotation", 0f)
                        anim2.setDuration(1000)
                
                        // The set plays the swing first and then a 1000 ms settle to 0 degrees. It
                        // is stored on the fragment and not started here, and only `loopAnimator`
                        // is started below.
                        fragment.animatorSet = AnimatorSet()
                        fragment.animatorSet.playSequentially(anim1, anim2)
                        fragment.loopAnimator = ValueAnimator.ofFloat(0f, 1f)
                        // One loop lasts 333 × 3 + 1000 = 1999 ms, and it repeats until case 26
                        // cancels it with a count that is not positive.
                        fragment.loopAnimator.setDuration(anim1.getDuration() * 3 + anim2.getDuration())
                        fragment.loopAnimator.repeatCount = ValueAnimator.INFINITE
                        fragment.loopAnimator.addUpdateListener(HomeAnimationUpdater(fragment, 2))
                        fragment.loopAnimator.start()
                        fragment.isPopupPending = true
                    }
                } else {
                    // Cancels both animators and resets the rotation to 0, so the icon is not left
                    // tilted where the loop stopped. It then clears the flag so a later positive
                    // count can start a new loop.
                    if (fragment.isPopupPending) {
                        val imageView: ImageView = (fragment.binding as FragmentMineBinding).messageIcon
                        imageView.setImageResource(R.drawable.ic_mine_message)
                        if (fragment.isPopupPending) {
                            fragment. loopAnimator.cancel()
                            fragment. animatorSet.cancel()
                            fragment. isPopupPending = false
                            imageView.rotation = 0f
                        }
                    }
                }
            }
            // Shows the logged-in user's name and avatar, then marks the screen as logged in and
            // sends the user-info report.
            27 -> {
                val user = p1 as User
                (fragment.binding as FragmentMineBinding).nameText.text = String.format(fragment.getString(R.string.mine_name), user.nickname)
            
                // With an image URL, the avatar loads unless `skipAvatarLoad` is set. Without one,
                // the first character of the nickname is shown instead, and an empty nickname
                // gives empty text.
                if (!(user.userImg).isNullOrEmpty()) {
                    // When `skipAvatarLoad` is set, the current avatar and initial stay as they
                    // are for this one call.
                    if (!fragment.viewModel.skipAvatarLoad) {
                        // The image loads only while an activity is attached. The initial letter
                        // is hidden either way, once the skip flag is off.
                        fragment.activity?.run {
                            user.userImg?.let {
                                loadRoundImage(
                                    (fragment.binding as FragmentMineBinding).avatarImage,
                                    this,
                                    it, R.mipmap.icon_user_head,
                                    40
                                )
                                (fragment.binding as FragmentMineBinding).avatarImage.visibility = View.VISIBLE
                            }
                        }
                        (fragment.binding as FragmentMineBinding).avatarInitialText.visibility = View.INVISIBLE
                    }
                    // The skip flag is always cleared here, so it suppresses at most one avatar
                    // load.
                    fragment.viewModel.skipAvatarLoad = false
                } else {
                    (fragment.binding as FragmentMineBinding).avatarInitialText.text =
                        user.nickname.take(1)
                    (fragment.binding as FragmentMineBinding).avatarInitialText.visibility = View.VISIBLE
                }
                fragment.updateMemberLoginState(true)
                reportUserInfoShow(1)
            }
            // A positive value refreshes user info and view-model data every time. The common
            // popup check for 3 runs only while `isUserInfoRequested` is still false, and the flag
            // is then set so later calls skip it.
            28 -> {
                if (p1 as Int > 0) {
                    val refreshLock = fragment.isUserInfoRequested
                    fragment.viewModel.updateUserInfo()
                    fragment.refreshViewModelData()
                    // The flag is read and then written in two separate steps, so the popup check
                    // runs at most once until something else resets the flag.
                    if (!refreshLock.get()) {
                        refreshLock.set(true)
                        val popupManager = getCommonPopupManager()
                        popupManager.popupQueue.checkPopup(3, PopupManagerCallback(popupManager, 1))
                    }
                }
            }
            else -> {
                // Any index outside 0–28 refreshes the view-model data, but only while the
                // fragment is attached to an activity.
                if (fragment.activity != null) {
                    fragment.refreshViewModelData()
                }
            }
        }
    }
    
}
