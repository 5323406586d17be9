/*
 * Turns one class into the handler for many unrelated one-argument callbacks. A constructor stores
 * a target object, an argument, an int index and a kind, and invoke casts those stored values and
 * the incoming value to the types that kind expects. Kind 0 fills an analytics parameter map from
 * a flow failure, and kinds 1 and 2 gate actions in the video screen behind login, purchase or
 * ad-unlock dialogs. Kind 8 prepares a retention dialog's background image, and the remaining
 * kinds switch a pager to the tapped tab, some also animating an indicator or logging an event.
 * Fields are fixed at construction, so each instance serves one kind, and a target or argument of
 * the wrong type fails with a ClassCastException only when invoked.
 */
package com.nornelix.daqiandy.flow

import app.analytics.EventTracker
import android.graphics.Bitmap
import android.os.Bundle
import androidx.media3.exoplayer.f_2
import androidx.media3.exoplayer.EpisodeUnlockCallback
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VipPurchaseCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.AdUnlockDialogFragment
import com.nornelix.daqiandy.ui.filmrank.FilmRankActivity
import com.nornelix.daqiandy.ui.language.FilmLanguageActivity
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import com.nornelix.daqiandy.ui.livetv.fragment.LiveTvFragment2
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.vip.ShareBitmapCallback
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.nornelix.daqiandy.widgets.ScaleTransitionPager1TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPager2TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPager4TitleView
import com.nornelix.daqiandy.widgets.ScaleTransitionPagerTitleView
import com.hugewaves.vidiwave.R
import app.binding.ActivityFilmLanguageBinding
import app.binding.CricketScoreCardBinding
import app.binding.FilmRankBinding2
import app.binding.FragmentLiveTvNewBinding
import app.binding.LiveTvBinding
import dialog.DialogHelper
import app.support2.ImageUrls
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.listener.LiveTvChannelPopWindow
import com.nornelix.daqiandy.activities.CommonPopupManager
import app.util3.AppHelpers
import java.io.Serializable

/**
 * Shared callback for several screens; [kind] selects which handler runs in [invoke].
 */
class ClickCallback : Function1<Any?, Unit> {

    /**
     * Selects the branch in invoke; any value outside 0 to 8, negatives included, falls through to
     * the LiveTvChannelPopWindow branch.
     */
    @JvmField
    val kind: Int

    /**
     * The screen, fragment, popup or failure object the chosen branch acts on; it is cast without
     * checks, so it must match the kind.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    @JvmField
    val which: Int

    /**
     * Takes an activity target with an untyped argument, so the bean, Ref.LongRef or lambda
     * arguments of kinds 1, 2 and 8 can pass through here.
     */
    constructor(activity: BaseMvvmActivity<*, *>, argument: Any?, which: Int, kind: Int) {
        this.kind = kind
        this.target = activity
        this.argument = argument
        this.which = which
    }

    /**
     * The three constructors differ only in parameter order and declared argument type; each
     * stores the same four fields.
     */
    constructor(target: Any?, which: Int, argument: Serializable?, kind: Int) {
        this.kind = kind
        this.target = target
        this.which = which
        this.argument = argument
    }

    /**
     * Fits the string arguments: the tab titles of the pager kinds or the guid of kind 0.
     */
    constructor(target: Any?, argument: String?, which: Int, kind: Int) {
        this.kind = kind
        this.argument = argument
        this.target = target
        this.which = which
    }

    /**
     * The type of value depends on kind: a mutable HashMap for 0, a Boolean for 1, a
     * FilmAdUnLockStateBean for 2, a title view for the tab kinds (only cast, never used) and a
     * nullable ActivitiesBean for 8.
     */
    override fun invoke(value: Any?) {
        // which means something different per kind: the attempt count in kind 0, a value forwarded
        // to the purchase and unlock callbacks in 1 and 2, the target page index in the tab kinds,
        // and a value handed to the retention dialog in 8.
        val b = which
        when (kind) {
            // Writes into the caller's map in place; with which = 3 the map gets attempt_count
            // "3", and the optional code keys only when the failure has them.
            0 -> {
                val failure = target as FlowFailure
                val guid = argument as String
                value as HashMap<String, String>
                value["stage"] = failure.stage
                value["reason"] = failure.reason
                value["attempt_count"] = b.toString()
                value["app_version"] = "2.1.3"

                // A guid that is empty or only whitespace is left out, so the key is absent rather
                // than blank.
                if (!guid.isBlank()) {
                    value["guid"] = guid
                }

                // Codes go through toInt before becoming strings, so any fractional part is
                // dropped from the stored value.
                failure.apiCode?.let { value["api_code"] = it.toInt().toString() }
                failure.httpCode?.let { value["http_code"] = it.toInt().toString() }
                failure.errorType?.let { value["error_type"] = it }
            }

            1 -> {
                val activity = target as VideoContentActivity
                val result = argument as AdsStateBean?
                val guestOrdersState = value as Boolean
                f_2.v("clarityStateBean===222===getGuestOrdersState==", guestOrdersState)
                // A true state takes the player out of full screen and opens the login dialog; no
                // purchase dialog is shown in that case.
                if (guestOrdersState) {

                    activity.player.gotoNormalScreen()
                    LoginViewModel.Companion.showLoginDialog(activity, null)
                } else {
                    AppHelper.logInfoTagged("clarityStateBean===3333")
                    // currencySymbolPostfix decides argument order: true passes price then symbol,
                    // so price 49 with symbol X gives "49", "X"; otherwise the symbol comes first.
                    val priceStr = if (result != null && result.currencySymbolPostfix == true) {
                        activity.getString(
                            R.string.buy_chary_per_view,
                            result.price1.toString(), result.currencySymbol
                        )
                    } else {
                        activity.getString(
                            R.string.buy_chary_per_view,
                            result?.currencySymbol, result?.price1.toString()
                        )
                    }

                    // Only one guide dialog at a time: bail out unless the existing one is hidden
                    if (activity.vipGuideDialog?.dialog != null) {
                        val dialog = activity.vipGuideDialog?.dialog
                        if (dialog == null || dialog.isShowing) {
                            return
                        }
                    }

                    // Falls back to 600 when the movie or its preview time is null; integer
                    // division by 60 turns 600 into 10 and 90 into 1.
                    val previewTime = activity.viewModel.movie?.previewTime ?: 600
                    val previewMinutes = previewTime / 60
                    val movieId = activity.viewModel.movie?.id ?: 0L
                    val vipDialog = VipPreviewDialogFragment().apply {
                        arguments = Bundle().apply {
                            putInt("mType", 12)
                            putString("mArg0", "")
                            putInt("previewTime", previewMinutes)
                            putBoolean("buy_state", true)
                            putString("price_str", priceStr)
                            putLong("movie_id", movieId)
                        }
                    }
                    // Stored on the activity so the guard above sees this dialog on the next
                    // invocation and does not stack a second one.
                    activity.vipGuideDialog = vipDialog
                    vipDialog.listener = VipPurchaseCallback(activity, b)
                    DialogHelper.showFragment(vipDialog, activity.supportFragmentManager, "LimitShowVipDialog")

                    val mid = activity.viewModel.movieId
                    // Logs the view model's movieId, which is read separately from the movie.id
                    // put into the dialog arguments.
                    EventTracker.logPlayPagePayment(0, mid)
                }
            }

            2 -> {
                val activity = target as VideoContentActivity
                // The long from the LongRef is boxed into an ObjectRef so the unlock callback
                // receives a mutable holder.
                val ref = Ref.ObjectRef<Any?>().also { it.element = (argument as Ref.LongRef).element }
                val filmAdUnLockStateBean = value as FilmAdUnLockStateBean
                AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==88===ad===" + filmAdUnLockStateBean.adEnable)
                if (filmAdUnLockStateBean.adEnable) {
                    val flag = Ref.BooleanRef()

                    // flag becomes true only for a positive unlockTime; null counts as 0, so a
                    // missing unlock time leads to the unlock dialog.
                    if ((filmAdUnLockStateBean.unlockTime ?: 0) > 0) {
                        flag.element = true
                    }

                    // A positive unlock time lets the next episode proceed as with ads disabled:
                    // move on, reset watch history time, then report play data.
                    if (flag.element) {
                        activity.viewModel.onNextEpisodeClick()
                        activity.viewModel.resetWatchHistoryTime()
                        activity.viewModel.reportPlayData()
                    } else {
                        activity.player.gotoNormalScreen()
                        val leftCount = filmAdUnLockStateBean.leftCount ?: 0
                        val unlockTime = filmAdUnLockStateBean.unlockTime ?: 0
                        val unlockDialog = AdUnlockDialogFragment().apply {
                            arguments = Bundle().apply {
                                putInt("param1", leftCount)
                                putInt("param2", unlockTime)
                            }
                        }
                        // Kept on the activity in castDialog, which the activity can use to reach
                        // the open unlock dialog.
                        activity.castDialog = unlockDialog
                        // flag and ref are handed over so the callback works on the same holders
                        // created in this invocation.
                        unlockDialog.unlockCallback = EpisodeUnlockCallback(activity, b, flag, ref, 1)
                        DialogHelper.showFragment(
                            unlockDialog,
                            activity.supportFragmentManager,
                            "FilmAdUnlockFragment"
                        )
                    }
                } else {
                    // Ads disabled: the same three-step sequence runs with no dialog.
                    activity.viewModel.onNextEpisodeClick()
                    activity.viewModel.resetWatchHistoryTime()
                    activity.viewModel.reportPlayData()
                }
            }

            3 -> {
                val title = argument as String
                val activity = target as FilmRankActivity
                value as ScaleTransitionPager2TitleView
                AppHelper.logInfoTagged("click $title")
                // Read before the pager moves so the indicator animates from the old tab to which
                // over 200 ms; this branch never writes selectedTab.
                val selectedTab: Int = activity.selectedTab
                activity.indicator?.let { it.animateTo(selectedTab, b, 200L) }
                (activity.binding as FilmRankBinding2).viewPager.setCurrentItem(b, false)
            }

            4 -> {
                val label = argument as String
                val activity = target as FilmLanguageActivity
                value as ScaleTransitionPager1TitleView
                AppHelper.logInfoTagged("click $label")
                val binding = activity.binding as ActivityFilmLanguageBinding
                // Switches page without scroll animation; unlike kinds 3 and 5 there is no
                // indicator to animate, and a group event is logged with the label.
                binding.pager.setCurrentItem(b, false)
                EventTracker.logGroupMainEvent(1, 0, label)
            }

            5 -> {
                val title = argument as String
                val fragment = target as LiveTvFragment2
                value as ScaleTransitionPager2TitleView
                AppHelper.logInfoTagged("click $title")
                // Same pattern as kind 3: animate from the stored index to which, then jump the
                // pager; selectedIndex is left unchanged here.
                val selectedIndex = fragment.selectedIndex
                fragment.pagerIndicator?.let { it.animateTo(selectedIndex, b, 200L) }
                (fragment.binding as LiveTvBinding).viewPager.setCurrentItem(b, false)
            }

            6 -> {
                val title = argument as String
                val fragment = target as LiveTvFragment
                value as ScaleTransitionPager2TitleView
                // Only the pager moves; no indicator animation and no stored index.
                AppHelper.logInfoTagged("click $title")
                (fragment.binding as FragmentLiveTvNewBinding).pager.setCurrentItem(b, false)
            }

            7 -> {
                val title = argument as String
                val fragment = target as CricketScoreCardFragment
                value as ScaleTransitionPager4TitleView
                AppHelper.logInfoTagged("click $title")
                val selectedTeamIndex = fragment.currentTab
                fragment.indicator?.let { it.animateTo(selectedTeamIndex, b, 200L) }
                (fragment.binding as CricketScoreCardBinding).viewPager.setCurrentItem(b, false)
                // Unlike kinds 3 and 5, the new index is stored so the next tap animates from this
                // tab.
                fragment.currentTab = b
            }

            8 -> {
                val activity = target as PremiumPurchaseWebViewActivity
                val onFallback = argument as () -> Unit
                val bean = value as ActivitiesBean?

                if (activity.canShowDialog()) {
                    // A null bean, or a background image that is null or blank, runs onFallback
                    // instead of the retention dialog.
                    if (bean == null) {
                        onFallback()
                    } else {
                        val newStyleBgImage = bean.newStyleBgImage
                        if (newStyleBgImage != null && !newStyleBgImage.isBlank()) {
                            // Use the cached background if present, otherwise load it first
                            val cached = CommonPopupManager.instance.bitmapCache[newStyleBgImage] as Bitmap?
                            if (cached != null) {
                                // The cached bitmap is attached to the bean before showing, so the
                                // dialog gets the image without a new load.
                                bean.bitmap = cached
                                activity.showRetainRechargeDialog(b, bean)
                            } else {
                                // On a cache miss the image is preloaded and ShareBitmapCallback
                                // receives the url, fallback, bean and which, so the
                                // show-or-fallback decision moves into that callback.
                                val context = activity.applicationContext
                                ImageUrls.preloadImages(
                                    context,
                                    listOf(newStyleBgImage),
                                    375,
                                    ShareBitmapCallback(activity, newStyleBgImage, onFallback, bean, b) as (HashMap<String, Bitmap?>) -> Unit
                                )
                            }
                        } else {
                            onFallback()
                        }
                    }
                }
            }

            else -> {
                // Default branch for the channel popup window; it mirrors kind 3 but reads
                // currentTab from the popup.
                val title = argument as String
                val popWindow = target as LiveTvChannelPopWindow
                value as ScaleTransitionPagerTitleView
                AppHelper.logInfoTagged("click $title")
                val currentTab = popWindow.currentTab
                popWindow.indicator?.let { it.animateTo(currentTab, b, 200L) }
                // viewPager is nullable, so the page change is skipped when it is null, and
                // currentTab is not updated here either.
                popWindow.viewPager?.setCurrentItem(b, false)
            }
        }
    }
}
