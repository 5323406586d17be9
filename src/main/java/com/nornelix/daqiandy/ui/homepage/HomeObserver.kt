/*
 * Observer whose reaction is chosen by the type the fragment passes in. Type 0 reloads category
 * and banner data for the current page and location and, when the network is up, asks the hosting
 * MainActivity to check for a version update. Type 1 ends the pull-to-refresh animation. Any other
 * type removes the adapter's ad items once membership is active.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.lifecycle.Observer
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.main.MainActivity

class HomeObserver(
    private val fragment: HomePageFragment, private val type: Int
) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                // Nothing reloads while the fragment is detached.
                if (fragment.isAdded) {
                    fragment.viewModel.loadCategoryData(fragment.viewModel.currentPage, fragment.getLocationId(), false)
                    fragment.viewModel.loadBannerData(
                        fragment.currentBannerId,
                        fragment.getLocationId(),
                        false
                    )
                    // The version check is skipped offline and when the host is not a
                    // MainActivity.
                    if (AppHelpers.isNetworkConnected(AppContextHelper)) {
                        AppHelper.logInfoTagged("update getBannerByClientAndLocation banner on homePageFragment")
                        (fragment.activity as? MainActivity)?.let { it.viewModel.checkVersionUpdate(it) }
                    }
                }
            }

            1 -> {
                fragment.binding.refreshLayout.finishRefresh()
            }

            else -> {
                // Ads are stripped only while the fragment has an activity and membership is
                // active.
                if (fragment.activity != null && AppHelpers.isMemberActive()) {
                    fragment.homeAdapter.removeAdsItems()
                }
            }
        }
    }
}
