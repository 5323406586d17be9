/*
 * Handles a tap on a resolution entry in a player's quality list, given as an Int index into list.
 * kind picks which activity the host is cast to: 0 for VideoContentActivity, 1 for
 * SportLiveTVActivity, any other value for SportVideoContentActivity. On the film player a premium
 * entry can be routed through ad, login, preview or episode checks before anything changes, while
 * the sport players switch their stream index and replay at once. wifiTip marks a tap that should
 * also flag the player's Wi-Fi tip dialog as shown.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import app.login.LoginViewModel
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.flow.ClickCallback
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.helper.BasePlayerMvvmActivity
import com.nornelix.daqiandy.ui.sportlive.SportLiveTVActivity
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import dialog.DialogHelper
import tracking.AnalyticsProvider

class ClarityItemClickAction(
    private val list: List<MovieResult.VideoBean>,
    private val activity: BasePlayerMvvmActivity<*, *>,
    private val wifiTip: Boolean,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // The casts to the activity and to Int throw ClassCastException when kind does not match
        // the host or the argument is not an Int.
        when (kind) {
            0 -> {
                (activity as VideoContentActivity).apply {
                    val index = it as Int
                    // An index at or above list.size does nothing, not even the analytics below.
                    if (index < list.size) {
                        // The gated branch runs when this entry's premiumProPermission is true and
                        // isMemberValid returns true; every other case, including a null flag,
                        // goes to the immediate switch.
                        val bean = list[index]
                        // Premium resolutions without a valid membership take the gated path. All
                        // others switch at once below.
                        if (bean.premiumProPermission == true && AppHelpers.isMemberValid()) {
                            AppHelper.logInfoTagged("clarityStateBean===111===${viewModel.movie?.memberLevel}")
                            // Enabled pre-roll ads with neither episode access nor an ad unlock
                            // for the current episode index send the tap to a stream-URL request
                            // or a login step.
                            viewModel.preRollAds.let { ads ->
                                if (ads?.enable == true && !hasEpisodeAccess(viewModel.episodeSelection.index) && !checkAdUnlockState(viewModel.episodeSelection.index)) {
                                    AppHelper.logInfoTagged("clarityStateBean===2222===guestState==${viewModel.isPreparing}")
                                    // While preparing, a logged-in user requests the stream URL at
                                    // once, and a guest's tap becomes a ClickCallback with mode 1
                                    // sent to the view model.
                                    if (viewModel.isPreparing) {
                                        val nextPremium = bean.premiumProPermission
                                        val nextAds = viewModel.preRollAds
                                        if (viewModel.isLogin()) {
                                            requestStreamUrl(index, nextPremium, wifiTip, nextAds, list)
                                        } else {
                                            viewModel.sendAction(ClickCallback(this, nextAds, index, 1))
                                        }
                                    } else if (!viewModel.isLogin()) {
                                        player.gotoNormalScreen()
                                        viewModel.checkLoginAndRun(this,PremiumPermissionAction(index, bean, this, list, wifiTip))
                                    } else {
                                        requestStreamUrl(
                                            index,
                                            bean.premiumProPermission,
                                            wifiTip,
                                            viewModel.preRollAds,
                                            list
                                        )
                                    }
                                } else if (viewModel.isPreparing && viewModel.pendingResolution != 1) {
                                    // Show the preview dialog unless it is already visible
                                    if (vipGuideDialog == null || vipGuideDialog?.dialog == null || vipGuideDialog?.dialog?.isShowing != true
                                    ) {
                                        // A missing movie or preview time falls back to 600, and
                                        // integer division by 60 turns 600 into 10 and 90 into 1.
                                        val previewDuration = viewModel.movie?.previewTime ?: 600
                                        val previewTime = previewDuration / 60
                                        val buyState = getBuyState()
                                        val priceStr = getBuyPriceText()
                                        val movie_id = viewModel.movie?.id ?: 0L
                                        val newInstance = VipPreviewDialogFragment()
                                        newInstance.arguments = Bundle().apply {
                                            putInt("mType", 9)
                                            putString("mArg0", "")
                                            putInt("previewTime", previewTime)
                                            putBoolean("buy_state", buyState)
                                            putString("price_str", priceStr)
                                            putLong("movie_id", movie_id)
                                        }
                                        // Stored before showing, so a later tap finds it through
                                        // vipGuideDialog and does not open a second copy.
                                        vipGuideDialog = newInstance
                                        newInstance.listener =
                                            VipDialogCallback(this, index)
                                        DialogHelper.showDialog(
                                            newInstance,
                                            supportFragmentManager,
                                            "LimitShowVipDialog"
                                        )
                                    }
                                } else if (viewModel.isLogin()) {
                                    // When the preview case does not apply, a logged-in user
                                    // reloads the episode selection for the current movie and
                                    // episode, and PlayerDialogHandler receives the index, bean
                                    // and list.
                                    viewModel.fetchEpisodeSelection(
                                        viewModel.movieId,
                                        viewModel.getCurrentEpisode()?.id,
                                        PlayerDialogHandler(index, bean, this, list, wifiTip)
                                    )
                                } else {
                                    // A guest leaves full screen and sees the login dialog; the
                                    // resolution stays unchanged.
                                    player.gotoNormalScreen()
                                    LoginViewModel.showLoginDialog(this,null)
                                }
                            }
                        } else {
                            // Immediate switch: setResolutionIndex gets the index and whether the
                            // entry is premium.
                            player.setPremiumBrands(true)
                            viewModel.setResolutionIndex(
                                index,
                                bean.premiumProPermission == true
                            )
                            val clarityStateBean = list[index]
                            // A Wi-Fi tip tap logs data-consume event 3 with the resolution and
                            // marks the tip shown; any other tap logs player event type 5.
                            if (wifiTip) {
                                EventTracker.logDataConsumeEvent(3, clarityStateBean.resolution.toString())
                                player.markPlayerWifiTipDialogShowed()
                            } else {
                                EventTracker.logPlayerEvent(
                                    quality = clarityStateBean.resolution.toString(),
                                    type = 5
                                )
                            }
                        }
                        val clarityBundle = Bundle().apply {
                            putString(
                                "clarity", bean.resolution.toString()
                            )
                            putString(
                                "movie_id", viewModel.movieId.toString()
                            )
                        }
                        // Logged to both analytics sinks for every in-range tap, whichever branch
                        // ran, including gated taps that did not switch.
                        AnalyticsProvider.getInstance().logEvent("main_quality_click", clarityBundle)
                        AppHelpers.logEvent(
                            clarityBundle,
                            LogEventManager.getInstance(),
                            "main_quality_click"
                        )
                    }
                }

            }

            // No range check here, so list[index] throws for an index outside list.
            // currentUrlIndex changes first; replay and the Wi-Fi tip mark happen only when
            // currentSchedule is not null.
            1 -> {
                (activity as SportLiveTVActivity).apply {
                    val index = it as Int
                    EventTracker.logLivePlayerEvent(list[index].resolutionDescription ?: "", id = 8)
                    currentUrlIndex = index
                    currentSchedule?.let { schedule ->
                        checkAndPlay(schedule)
                        if (wifiTip) {
                            player.markPlayerWifiTipDialogShowed()
                        }
                    }
                }
            }

            else -> {
                (activity as SportVideoContentActivity).apply {
                    // Same steps as the live case without the schedule check, so checkAndPlay runs
                    // with viewModel.video after every tap.
                    val index = it as Int
                    EventTracker.logVideoPlayerEvent(list[index].resolutionDescription ?: "", 11)
                    currentUrlIndex = index
                    checkAndPlay(viewModel.video)
                    if (wifiTip) {
                        player.markPlayerWifiTipDialogShowed()
                    }
                }
            }
        }
    }
}
