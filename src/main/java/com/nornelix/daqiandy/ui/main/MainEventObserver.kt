/*
 * Routes events from the main screen's observed channels to actions on MainActivity and its view
 * model, with one observer instance per channel chosen by caseIndex. Each index expects a fixed
 * payload type and casts t to it first, so a payload of another type throws ClassCastException.
 * Indices 0 to 10 have their own branches, and any other index reads the payload as a DataEvent.
 * Coroutine work goes through viewModel.launch with suspend extensions such as stopAllDownloads.
 */
package com.nornelix.daqiandy.ui.main

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.app.TokenRefreshScheduler
import com.nornelix.daqiandy.bean.FInitBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher as FilmDetailNavigator
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.ChannelTypeEvent
import app.analytics.DataEvent
import app.analytics.KindEvent
import app.analytics.ModeEvent
import app.analytics.TypeChangeEvent
import app.analytics.UpdateFlagEvent
import app.logging2.AppHelper
import app.liveevent.InviteInfoEvent
import app.navigation.AppNavigator
import parsing.LongParser
import util.PathUtils

/**
 * caseIndex fixes which branch of onChanged runs for the whole life of the observer, so an
 * instance must only be registered on a channel whose payload type matches that branch.
 */
class MainEventObserver(val activity: MainActivity, val caseIndex: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                t as UpdateFlagEvent
                if (t.update) {
                    activity.viewModel.refreshMemberState()
                }
            }

            1 -> {
                t as Boolean
                if (t) {
                    AppNavigator.openUnAvailable(activity)
                }
            }

            2 -> {
                t as Boolean
                // The Boolean is cast but not read, so every emission on this channel calls
                // installFirstOpenIfNeeded.
                PhoneDataFeatureManager2.instanceCache.value.installFirstOpenIfNeeded(activity)
            }

            3 -> {
                t as TypeChangeEvent
                val timeValue = AppHelper.run {
                    getLongValueOrDefault(ConfigKeys.mmkv, ConfigKeys.lastTimeKey, 0L)
                }
                // True when no time is stored (the default 0) or the stored time falls on another
                // day than now, e.g. a value saved yesterday evening checked this morning.
                val sameDay = timeValue == 0L || !DateUtils.isSameDay(
                    timeValue, System.currentTimeMillis()
                )
                if (sameDay) {
                    activity.viewModel.saveFcmToken(true)
                    // The value is read only for its side effect; the result is discarded.
                    TokenRefreshScheduler.lock.value
                }
                // Runs whichever way the check above went, after the true call when that branch
                // was taken.
                activity.viewModel.saveFcmToken(false)
                val cacheValue = AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.fcmTokenKey, false)
                AppHelper.logDebugXLog("fcm token $cacheValue")
                PhoneDataFeatureManager2.instanceCache.value.reportDeviceInfo()
            }

            4 -> {
                t as ModeEvent
                val viewModel = activity.viewModel
                // Downloads are stopped only for a logged-in user; the launch callbacks after the
                // block are empty.
                if (viewModel.isLogin()) {
                    viewModel.launch({
                        viewModel.stopAllDownloads(activity)
                    }, {}, {}, false, false)
                }
            }

            5 -> {
                t as InviteInfoEvent
                AppHelper.logInfoTagged("getUserInviteInfo===main jump===")
                // Nothing opens when no invite config is cached.
                val cacheOrDefault = NetConfigCache.getInviteEarnMoneyConfigCache(null)
                if (cacheOrDefault != null) {
                    val domain = ServerUrlCache.getCurrentServer().createInviteDomain()
                    // The invite page URL is the current server's invite domain joined with the
                    // cached config path.
                    val url = PathUtils.concatPair(domain, cacheOrDefault.path)
                    VipPageCallbacks.openInviteWebView(activity,
                        url)
                }
            }

            6 -> {
                t as FInitBean?
                val cache = PhoneDataFeatureManager2.instanceCache
                // The flag is set before handling, so only the first bean seen while this cache
                // instance lives is processed and later emissions are ignored.
                if (!cache.value.installChecked) {
                    cache.value.installChecked = true
                    AppHelper.logDebugXLog("finit get movie observeSticky $t")
                    // While the activity is stopped the bean is kept in tempFInitBean instead of
                    // being handled now.
                    if (activity.stopped) {
                        activity.tempFInitBean = t
                        AppHelper.logDebugXLog("finit get movie acitvity tempFInitBean=$t")
                    } else {
                        activity.handleFInitLink(t!!)
                    }
                }
            }

            7 -> {
                t as String?
                if (!t.isNullOrEmpty()) {
                    // A numeric string such as "12345" becomes 12345L and opens that video; if
                    // parse returns null, no screen opens but the post below still runs.
                    val value = LongParser.parse(t)
                    if (value != null) {
                        FilmDetailNavigator.startVideoActivity(
                            activity,
                            value,
                            inputType = "506"
                        )
                    }
                    // The empty string is filtered out by the isNullOrEmpty guard if it reaches
                    // this branch again.
                    LiveEventBus.get<Any>("custom_deeplink").post("")
                }
            }

            8 -> {
                t as Boolean
                if (activity.viewModel.isLogin()) {
                    activity.viewModel.refreshMemberState()
                }
            }

            9 -> {
                t as ChannelTypeEvent
                // Types other than 0 and 1 do nothing.
                when (t.type) {
                    0 -> {
                        activity.viewModel.saveFcmToken(true)
                        TokenRefreshScheduler.lock.value
                    }

                    1 -> {
                        // Type 1 extends type 0's work with the install invite and, when an invite
                        // user bean exists, an invite reward request.
                        PhoneDataFeatureManager2.instanceCache.value.showInstallInvite(10)
                        activity.viewModel.saveFcmToken(true)
                        val inviteUserInfoLazy = TokenRefreshScheduler.lock
                        // Both reads are made only for their side effect; the results are
                        // discarded.
                        inviteUserInfoLazy.value
                        inviteUserInfoLazy.value
                        val viewModel = activity.viewModel
                        val value = DqApplication.inviteUserBean
                        if (value != null) {
                            viewModel.launch({
                                viewModel.inviteReward(value)
                            }, {}, {}, false, false)
                        }
                    }
                }
            }

            10 -> {
                t as KindEvent
                // The app info report is sent when either the view model's loadingFlag or the
                // stored update flag is true.
                if (activity.viewModel.loadingFlag || AppHelper.getBooleanValue(ConfigKeys.mmkv, ConfigKeys.updateKey, false)) {
                    activity.viewModel.reportAppInfo(activity)
                    AppHelper.logInfoTagged("updateVersion====HOME_RESUME_UPDATE")
                }
                val excludeFilms = VipManager.lazyHolder.value.groupIds
                // Cached group ids are requested directly, and the wool user config load below is
                // skipped.
                if (!excludeFilms.isNullOrEmpty()) {
                    activity.viewModel.requestWoolUserGroup(excludeFilms)
                } else {
                    val viewModel = activity.viewModel
                    val requesting = viewModel.isWoolUserConfigRequest
                    AppHelper.logInfoTagged("WoolUserGroup====getWoolUserConfig===isWoolUserConfigRequest==$requesting")
                    // Only one wool user config request at a time
                    if (!requesting.get()) {
                        // The flag is set before launching, so a repeated event arriving while the
                        // request runs sees it set and launches nothing.
                        requesting.set(true)
                        viewModel.launch({
                            viewModel.loadWoolUserConfig()
                        }, {
                            // The second callback passed to launch clears the flag so a later
                            // event can request again.
                            viewModel.isWoolUserConfigRequest.set(false)
                        }, {}, false, false)
                    }
                }
            }

            else -> {
                t as DataEvent
                // Only data value 1 acts, and only when the first tab isn't already selected.
                if (t.data == 1) {
                    if (activity.selectedTab != 0) {
                        // false turns off the smooth scroll; the icon, selectedTab and floating
                        // view are updated before the bottom navigation's selected item is set to
                        // the same first menu item.
                        activity.binding.viewPager.setCurrentItem(0, false)
                        val menu = activity.binding.bottomNavigation.menu.getItem(0)
                        activity.updateSelectedIcon(menu)
                        activity.selectedTab = menu.itemId
                        activity.updateFloatingViewVisibility()
                        activity.binding.bottomNavigation.selectedItemId =
                            activity.binding.bottomNavigation.menu.getItem(0).itemId
                    }
                }
            }
        }
    }
}
