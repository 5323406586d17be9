/*
 * Receives flow values and updates HomePageFragment state, with branch choosing how each value is
 * read: 0 reads it as a Boolean and may fetch popups, 1 and any other number read it as a nullable
 * list. That list replaces the bottom or top popup queue. Each list branch cancels the fragment's
 * pending job first, then shows the next popup only for a non-empty list.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.bean.BannerId
import com.nornelix.daqiandy.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import logging.LogUtil
import app.util3.AppHelpers

class HomeFlowCollector(
    val homeFragment: HomePageFragment,
    val branch: Int,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        when (branch) {
            0 -> {
                val isShow = value as Boolean
                // Reads the companion, which initialises the popup manager class.
                CommonPopupManager.Companion
                AppHelpers.getInstance().showingFlag.set(false)
                // Falls back to false when the fragment is detached; otherwise reads the host's
                // pendingFlag, casting the activity to MainActivity.
                val categoryList = if (homeFragment.activity != null) {
                    (homeFragment.activity as MainActivity).viewModel.pendingFlag
                } else {
                    false
                }
                // Popups are fetched only on the SELETED banner while the fragment is visible, no
                // guide is shown and pendingFlag is true; isFirstResume is then cleared.
                if (homeFragment.bannerId == BannerId.SELETED.value
                    && !AppHelpers.getInstance().showingFlag.get()
                    && (homeFragment.isVisible)
                    && (!homeFragment.isGuideShown.get())
                    && categoryList
                ) {
                    AppHelpers.getInstance().fetchPopups(1)
                    LogUtil.i("firstRechargeFragment====getActivityFormPosition===initObserver")
                    homeFragment.isFirstResume = false
                }
            }

            1 -> {
                val comOperating = value as List<Nothing>?
                val job = homeFragment.bannerJob
                // Cancelled even for a null or empty list, so any emission stops a pending banner
                // job.
                job?.cancel()
                if (!comOperating.isNullOrEmpty()) {
                    val bottomPopups = homeFragment.bottomPopups
                    // Cleared then refilled, so the queue holds only the latest emission.
                    bottomPopups.clear()
                    bottomPopups.addAll(comOperating)
                    homeFragment.showNextBottomPopup()
                }
            }

            else -> {
                val comOperating = value as List<Nothing>?
                val job = homeFragment.loadJob
                // Cancelled for every emission, as in branch 1.
                job?.cancel()

                if (!comOperating.isNullOrEmpty()) {
                    val topPopups = homeFragment.topPopups
                    topPopups.clear()
                    topPopups.addAll(comOperating)
                    LogUtil.d("CommonOperating", "HomePageFragment show  $topPopups")
                    homeFragment.showNextTopPopup()
                }
            }
        }
    }
}
