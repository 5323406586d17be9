/*
 * Handles clicks on the mine screen; the type fixed at construction picks the action. Type 0 logs
 * invite events and opens the invite-earn web page from cached config. Type 1 opens the premium
 * VIP film screen. Any other type starts QR scanning behind a camera permission check. Each UI
 * action first takes the hosting activity from the fragment and is skipped when there is none. The
 * invite branch clears the animation flag on the cached invite user-center config after the page
 * opens.
 */
package com.nornelix.daqiandy.ui.mine

import android.view.View
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.InviteUserCenterConfig
import com.nornelix.daqiandy.config.NetConfigCache
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.PermissionRequestHandler
import com.nornelix.daqiandy.ui.vip.VipDialogFactory
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R
import tracking.AnalyticsBundleBuilder
import tracking.AnalyticsProvider
import app.logging2.AppHelper
import app.dispatch.AppHelpers
import permissions.dispatcher.PermissionUtils

class MineClickListener(
    private val fragment: MineFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 and 1 have their own branches; any other value, such as 2 or -1, reaches the
        // camera branch.
        when (type) {
            0 -> {
                // This event is logged before the activity check, so it is recorded even when the
                // fragment has no activity.
                EventTracker.logInviteEarnEvent(1)
                fragment.activity?.let {
                    // With no cached invite-earn config, no page opens and the animation flag
                    // stays unchanged.
                    var config =
                        NetConfigCache.getInviteEarnMoneyConfigCache(null)
                    config?.let { bean ->
                        val url =
                            ServerUrlCache.getCurrentServer().createInviteDomain() + bean.path
                        // The URL is the current server's invite domain followed by the config's
                        // path.
                        VipPageCallbacks.openInviteWebView(
                            it,
                            url
                        )
                        // If the user-center config is missing from the cache, return@let leaves
                        // the block, but the web view has already been opened.
                        var inviteUserCenterConfig: InviteUserCenterConfig =
                            AppHelper.getObjectValue(
                                NetConfigCache.cache,
                                NetConfigCache.inviteUserCenterConfigKey,
                                InviteUserCenterConfig::class.java
                            ) as InviteUserCenterConfig? ?: return@let
                        // Setting isShowAnimator to false and then writing the object back under
                        // the same key means later reads of this cache entry see the flag off.
                        inviteUserCenterConfig.isShowAnimator = false
                        AppHelper.putObjectValue(
                            NetConfigCache.cache,
                            NetConfigCache.inviteUserCenterConfigKey,
                            inviteUserCenterConfig
                        )
                    }
                }
                // Logged-out users get one extra event under the same name in two places, the
                // analytics provider and the app's log event manager; the apply block adds no
                // fields to the builder.
                if (!fragment.viewModel.isLogin()) {
                    val builder =
                        AnalyticsBundleBuilder().apply {}
                    AnalyticsProvider.getAnalytics().logEvent("me_not_login_button4_click", builder.bundle)
                    AppHelpers.logEvent(builder.bundle, LogEventManager.instance, "me_not_login_button4_click")
                }
            }

            1 -> {
                fragment.activity?.let {
                    // The premium event is logged only when the fragment has an activity.
                    EventTracker.logAccountPremiumEvent(0)
                    VipDialogFactory.startPremiumVipFilmActivity(it)
                }
            }

            else -> {
                fragment.activity?.let {
                    // The scanner opens directly only when every camera permission is already
                    // granted.
                    if (PermissionUtils.hasSelfPermissions(
                            fragment.requireActivity(),
                            *PermissionRequestHelper.CAMERA_PERMISSIONS
                        )
                    ) {
                        fragment.openQRCodeScan()
                    } else {
                        // When Android reports that a rationale should be shown, a confirm dialog
                        // offers the system settings or a cancel through PermissionRequestHandler,
                        // instead of asking again.
                        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PermissionRequestHelper.CAMERA_PERMISSIONS)) {
                            val permissionHandler = PermissionRequestHandler(fragment)
                            ConfirmDialogFragment().showDialog(
                                fragment.childFragmentManager,
                                fragment.getString(R.string.permission_tip),
                                {
                                    permissionHandler.goPermissionSystemSettings()
                                },
                                {
                                    permissionHandler.cancel()
                                },
                                cancelText = fragment.getString(R.string.permission_show)
                            )
                        } else {
                            // Otherwise the system permission dialog is requested with code 13;
                            // the result reaches the fragment's permission-result callback, not
                            // this listener.
                            fragment.requestPermissions(PermissionRequestHelper.CAMERA_PERMISSIONS, 13)
                        }
                    }
                }
            }
        }
    }
}
