/*
 * Decides what the app does after a domain check, using manager.pendingIndex and
 * manager.requestCounter, whose values persist across calls. While pendingIndex is -1, a call only
 * counts. The call that brings the count to domains.size falls back to the first server candidate,
 * ends the step as failed and emits true. Any other pendingIndex value ends the step as succeeded,
 * emits true and starts the startup loaders through launchWithHandlers; some of these run only
 * when their condition holds.
 */
package com.nornelix.daqiandy.app

import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.utils.RegionUtils
import app.logging2.AppHelper as AppExt
import holder.VipManagerHolder
import app.store.HttpPrefs as LanguageStore
import app.store.UserSession as UserStore
import app.startup2.StartupTracker

suspend fun DomainTestContinuation(manager: AppDataManager, domains: List<ServerUrlBean>) {
        // -1 means no result yet. The else branch runs for any other value, including the 0 that
        // this function sets on fallback.
        if (manager.pendingIndex.get() == -1) {
            val counter = manager.requestCounter
            // Only the last finished domain check falls back to the first candidate server.
            if (counter.incrementAndGet() == domains.size) {
                // Setting 0 before applying the server moves later calls out of the counting
                // branch. Example: with three domains, the first two calls raise the counter to 1
                // and 2, and the third reaches 3 and takes the fallback.
                manager.pendingIndex.set(0)
                val apis = ServerUrlCache.getServerCandidates()
                val first = apis.get(0)
                manager.applyServerUrl(first)
                StartupTracker.endStep("domain_check", false)
                manager.events.emit(true)
            }
        } else {
            // 1 records the success before the step is ended and true is emitted.
            manager.pendingIndex.set(1)
            StartupTracker.endStep("domain_check", true)
            manager.events.emit(true)
            PhoneDataFeatureManager2.getInstance().updateDeviceIdIfChanged()

            manager.launchWithHandlers(
                    block = { ServerListLoader(manager) },
                    onError = { IdleSuspendAction(it) },
                    onCompleted = { NoopSuspendTask2() })

            manager.launchWithHandlers(
                    block = { manager.loadServerTime() },
                    onError = { },
                    onCompleted = { })

            manager.launchWithHandlers(
                    block = { ConfigItemsApplier(manager) },
                    onError = { NoopSuspendPairAction(it) },
                    onCompleted = { NoopSuspendAction2() })

            // Home data loads at once unless the stored language is missing or is te-IN or ml-IN.
            // In those cases loadLanguageConfig runs first, with loadHomeData passed as its
            // completion handler. Example: "hi-IN" loads directly, while "ml-IN" goes through the
            // language config first.
            val lang = LanguageStore.getLanguage()
            if (lang != null &&
                            lang.value != "te-IN" &&
                            lang.value != "ml-IN"
            ) {
                manager.loadHomeData()
            } else {
                manager.launchWithHandlers(
                        block = { manager.loadLanguageConfig() },
                        onError = { },
                        onCompleted = { manager.loadHomeData() })
            }

            manager.launchWithHandlers(
                    block = { manager.loadAdsState() },
                    onError = { },
                    onCompleted = { })

            // refreshVipState(null) is called directly, and refreshVipInfo is then started through
            // the VIP manager's own launchSafely.
            VipManagerHolder.getInstance().refreshVipState(null)

            val vipManager = VipManagerHolder.getInstance()
            vipManager.launchSafely(
                    block = { vipManager.refreshVipInfo() },
                    error = { },
                    complete = { })

            val isBrOrMx = RegionUtils.isBrazilOrMexico(DqApplication.getApp())
            if (isBrOrMx) {
                manager.launchWithHandlers(
                        block = { manager.loadRegionConfig() },
                        onError = { },
                        onCompleted = { })
            }

            // The quick-phone state is requested only when none is stored yet; otherwise just a
            // log line is written.
            val quickPhone = ConfigKeys.getQuickPhoneState()
            if (quickPhone != null) {
                AppExt.logInfoTagged("getQuickPhoneState have data")
            } else {
                manager.launchWithHandlers(
                        block = { manager.loadQuickPhoneState() },
                        onError = { },
                        onCompleted = { })
            }

            // A missing user and a user with a null token are treated alike, and both launch
            // initAppConfig.
            val currentUser = UserStore.getCurrentUser()
            val token = if (currentUser != null) currentUser.token else null
            if (token == null) {
                manager.launchWithHandlers(
                        block = { initAppConfig() },
                        onError = { },
                        onCompleted = { })
            }
        }
    return Unit
}
