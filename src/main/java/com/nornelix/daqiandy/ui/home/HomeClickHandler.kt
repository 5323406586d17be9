/*
 * Dispatches one untyped callback to a home-screen reaction chosen by the integer action fixed at
 * construction, so a single class can serve as many different listeners. Each branch casts the
 * argument to the type its action expects, so passing the wrong type for an action throws
 * ClassCastException. The branches then update the fragment's bindings, viewModel state or
 * navigation. Actions 1 and 3 do the same search navigation. Any action outside 0 to 8 starts a
 * viewModel launch built from HomeLaunchBlock, HomeLaunchError and HomeLaunchComplete.
 */
package com.nornelix.daqiandy.ui.home

import android.view.View
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.base.bean.User
import com.nornelix.base.bean.UserPrivacyPsBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.HomeTitleBg
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import dialog.DialogHelper
import app.util3.loadImageSafeWithDefaults
import app.analytics.EventTracker
import app.view.hooks.setSafeClick as clickSafe

class HomeClickHandler(
    private val fragment: HomeFragment,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                // Passes true only when the stored privacy lock status equals 2, the same status
                // that hides the earn-money block in action 8.
                fragment.refreshTopBar(User.getUserPrivacyLockStatus() == 2)
            }

            1 -> {
                (fragment.activity as? MainActivity)?.let { activity ->
                    if (activity.binding.mainLayout.findViewWithTag<View>("home_search_guide") != null) {
                        // The guide event is reported only while a view tagged home_search_guide
                        // is attached to the main layout.
                        EventTracker.trackNewGuideEvent(4)
                    }
                }
                // Navigation is skipped when the fragment has no activity, but the top-bar click
                // below is tracked either way.
                fragment.activity?.let { activity -> NavigationServiceRouter.home().goSearch(activity, "") }
                EventTracker.trackHomeTopBarClick(5, "search")
            }

            2 -> {
                val params = it as UserPrivacyPsBean
                // The tag lookup keeps a second password dialog from being stacked if this
                // callback fires while one is already shown.
                if (fragment.childFragmentManager.findFragmentByTag(
                        "ParentalControlsPassword"
                    ) == null
                ) {
                    // A missing password falls back to an empty string and a missing rating falls
                    // back to 18.
                    val dialog =
                        ParentalPasswordDialog.newInstance(params.password ?: "", params.rating ?: 18)
                    dialog.setListener(fragment)
                    DialogHelper.showDialog(dialog, fragment.childFragmentManager, "ParentalControlsPassword")
                }
            }

            3 -> {
                (fragment.activity as? MainActivity)?.let { activity ->
                    if (activity.binding.mainLayout.findViewWithTag<View>("home_search_guide") != null) {
                        EventTracker.trackNewGuideEvent(4)
                    }
                }
                fragment.activity?.let { activity -> NavigationServiceRouter.home().goSearch(activity, "") }
                EventTracker.trackHomeTopBarClick(5, "search")
            }

            4 -> {
                fragment.viewModel.loadUserData(true)
            }

            5 -> {
                val xNewTab = it as HomeTitleBg
                // The title bar's selected state is the inverse of the tab's select flag.
                fragment.binding.titleLayout.isSelected =
                    !xNewTab.select
                // alp is scaled from 0..255 to a 0..1 alpha; for example, alp 128 gives about 0.5.
                fragment.binding.titleLayout.alpha = xNewTab.alp / 255.toFloat()
                // Stored per bannerId so HomeTitleViewClick can restore this background later; a
                // newer value for the same bannerId replaces the older one.
                fragment.tabValues.put(xNewTab.bannerId, xNewTab)
            }

            6 -> {
                val key = it as String
                fragment.binding.ivFilterSearch.visibility = View.VISIBLE
                fragment.binding.tvSearch.text = key
            }

            7 -> {
                (it as BannerBean?)?.let { banner ->
                    fragment.viewModel.bgColor = banner.bgColor
                    fragment.setupTabs(banner.title ?: "", banner.redirectUrl, true)
                }
            }

            8 -> {
                // A null banner hides the earn-money block entirely.
                val banner = it as BannerBean?
                if (banner == null) {
                    fragment.binding.llEarnMoney.visibility = View.GONE
                } else {
                    fragment.binding.llEarnMoney.visibility = View.VISIBLE
                    // A viewing report is sent only when the banner has an id, which is converted
                    // to Long.
                    banner.id?.let { id ->
                        DataPlatformManager.getInstance().reportViewing(id.toLong(), null, 2)
                    }
                    fragment.activity?.let { activity ->
                        fragment.binding.imgAdTop.loadImageSafeWithDefaults(
                            activity,
                            banner.imageUrl
                        )
                    }
                    // The listener captures this banner and calls requireActivity only when the
                    // click happens.
                    fragment.binding.llEarnMoney.clickSafe {
                        CommonUtils.handleBannerClick(
                            fragment.requireActivity(),
                            banner
                        )
                    }
                    // This check runs last, so under lock status 2 the block is hidden even though
                    // the viewing report and image load above have already run.
                    if (User.getUserPrivacyLockStatus() == 2) {
                        fragment.binding.llEarnMoney.visibility = View.GONE
                    }
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                viewModel.launch(
                    HomeLaunchBlock(viewModel),
                    HomeLaunchError(),
                    HomeLaunchComplete(),
                    false,
                    false
                )
            }
        }
    }
}
