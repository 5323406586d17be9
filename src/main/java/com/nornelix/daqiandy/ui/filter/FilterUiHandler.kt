/*
 * Applies view-model events to the filter screen's views. Each instance is a one-argument callback
 * whose branch is fixed by the caseId given at construction. The value is cast to the type that
 * branch expects (Boolean, Long, String, List or Map), and a value of another type throws.
 * Branches drive the filter adapter's list and footer, the refresh layout's refresh and load-more
 * states, the skeleton screen, the search bar and the ads.
 */
package com.nornelix.daqiandy.ui.filter

import app.analytics.EventTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MultipleFilterBean
import com.nornelix.daqiandy.ui.search.SearchActivity
import com.hugewaves.vidiwave.R
import app.logging2.AppHelper
import logging.LogUtil as LogUtils
import app.util4.CommonUtils

internal class FilterUiHandler(val fragment: FilterFragment, val caseId: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> { // 검색버튼
                // The find event is always logged, but search opens with an empty string only
                // while the fragment has an activity.
                EventTracker.logFindEvent(1)
                val activity = fragment.getActivity()
                if (activity != null) {
                    com.nornelix.daqiandy.ui.home.NavigationServiceRouter.home().goSearch(activity, "")
                }
            }

            1 -> {
                val multipleFilterList = fragment.viewModel.multipleFilterList
                if (multipleFilterList == null || multipleFilterList.isEmpty()) {
                    LogUtils.logInfoTagged("viewModel.multipleFilterList==")
                } else {
                    // A true value keeps only the first item and appends a type-2 bean, so [A, B,
                    // C] becomes [A, new]. A false value drops the item at index 1 only if it has
                    // type 2, so [A, X(type 2)] becomes [A]. The view model's list is changed in
                    // place before it is set on the adapter.
                    val t = value as Boolean
                    val list = multipleFilterList
                    if (t) {
                        val filterBean = list[0]
                        list.clear()
                        list.add(filterBean)
                        list.add(MultipleFilterBean(2))
                        fragment.filterAdapter.setList(list)
                    } else {
                        if (list.size >= 2 && (list[1] as MultipleFilterBean)
                                .itemType == 2
                        ) {
                            list.removeAt(1)
                        }
                        fragment.filterAdapter.setList(list)
                    }
                }
            }

            2 -> {
                fragment.scrollToFilterValue(value as Long)
                fragment.viewModel.setTimestamp(-1L)
            }

            // A true value hides the current skeleton, and false builds one only when none is
            // stored. Hiding keeps the screen in filterHelper, so a later false does not show it
            // again.
            3 -> {
                // 全屏骨架屏(加载中)
                val isSkeleton = value as Boolean
                LogUtils.logInfoTagged("skeletonViewLiveData===" + isSkeleton)
                if (isSkeleton) {
                    val filterHelper = fragment.filterHelper
                    if (filterHelper != null) {
                        filterHelper.hide()
                    }
                } else if (fragment.filterHelper == null) {
                    val viewWrapper =
                        CommonUtils.createViewWrapper(fragment.binding.rootView)
                    viewWrapper.load(
                        R.layout.layout_skeleton_view_filt)
                    viewWrapper.duration(1000)
                    viewWrapper.shimmer(true)
                    viewWrapper.angle(0)
                    val skeletonScreen = viewWrapper.show()
                    skeletonScreen.show()
                    fragment.filterHelper = skeletonScreen
                }
            }

            4 -> {
                val sequence = value as String
                // Shows the search icon and puts the given text into the search field.
                fragment.binding.ivFilterSearch.setVisibility(View.VISIBLE)
                fragment.binding.tvSearch.setText(sequence)
            }

            5 -> {
                val filterList = value as List<*>
                // The pending-bind flag, the footer and the cleared selection sets are all set
                // before setList at the end of this branch, so the new list is bound with them in
                // place.
                fragment.filterAdapter.conditionBindPending = true
                fragment.filterAdapter.setShowEmptyFooter(fragment.viewModel.loadedFlag)
                LogUtils.logIntMessage(filterList.size, "FilterFragment===111==")
                val filterAdapter = fragment.filterAdapter
                filterAdapter.parentSelectCondition.clear()
                filterAdapter.hideParentSelectCondition.clear()
                filterAdapter.extraSelectCondition.clear()

                // Reset filter popup state
                val tagView = filterAdapter.popupWindow
                if (tagView != null) {
                    tagView.mAnimationState.clear()
                    tagView.mOutsideTouchable = true
                    val popupAdapter = tagView.mPopupAdapter
                    if (popupAdapter != null) {
                        popupAdapter.selectedPosition = 0
                        popupAdapter.notifyDataSetChanged()
                    }
                }

                filterAdapter.filterHidden = true
                // The rows are expanded again (a clean-all folds them until its new list comes).
                filterAdapter.setExpandState(true)
                filterAdapter.setList(filterList as List<MultipleFilterBean>)
            }

            // Unlike branch 5, this replaces the list without clearing selections or popup state,
            // and the footer follows isLoaded2 rather than loadedFlag.
            6 -> {
                val list2 = value as List<*>
                LogUtils.logIntMessage(list2.size, "FilterFragment===222==")
                fragment.filterAdapter.setShowEmptyFooter(fragment.viewModel.isLoaded2())
                fragment.filterAdapter.setList(list2 as List<MultipleFilterBean>)
            }

            7 -> {
                // The map reports a refresh when it has the STATE_REFRESH key and a load-more
                // otherwise. Only a value of exactly true counts as success, so false, null or a
                // missing STATE_MORE all end as a failure. refreshStateCoroutine posts
                // STATE_REFRESH as false and so lands in the failed-refresh path.
                val map = value as MutableMap<String?, Any?>
                if (map.containsKey("STATE_REFRESH")) {
                    LogUtils.logInfoTagged("STATE_REFRESH===" + map.get("STATE_REFRESH"))
                    if (map.get("STATE_REFRESH") == true) {
                        fragment.binding.refreshLayout.finishRefresh(true)
                    } else {
                        // Ends the refresh at once as failed and leaves the no-more-data state
                        // unchanged.
                        fragment.binding.refreshLayout.finishRefresh(
                            0,
                            false,
                            null
                        )
                    }
                } else {
                    //加载更多
                    LogUtils.logInfoTagged("STATE_MORE===" + map.get("STATE_MORE"))
                    if (map.get("STATE_MORE") == true) {
                        fragment.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        fragment.binding.refreshLayout.finishLoadMore(false)
                    }
                }

                fragment.filterAdapter.notifyLoadFinished(true)
            }

            8 -> {
                val list3 = value as List<*>
                LogUtils.logIntMessage(list3.size, "FilterFragment===333==")
                fragment.filterAdapter.setShowEmptyFooter(fragment.viewModel.isLoaded2())
                // Appends rather than replaces, so earlier pages stay in the list.
                fragment.filterAdapter.addData(list3 as List<MultipleFilterBean>)
            }

            9 -> {
                val reloadStatus = value as Boolean
                // True shows the footer and marks that no more data can load; false hides the
                // footer and enables load-more again.
                if (reloadStatus) {
                    fragment.filterAdapter.setShowEmptyFooter(true)
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    fragment.filterAdapter.setShowEmptyFooter(false)
                    fragment.binding.refreshLayout.setNoMoreData(false)
                }
                fragment.filterAdapter.notifyLoadFinished(true)
            }

            10 -> {
                val isShowFindAd = value as Boolean
                if (isShowFindAd) {
                    // launchWhenResumed holds the ad call until the fragment is at least resumed,
                    // and a false value does nothing.
                    fragment.lifecycleScope.launchWhenResumed {
                        fragment.showFindAd()
                    }
                }
            }

            11 -> {
                val isShow = value as Boolean
                LogUtils.logInfoTagged("NativeAdsView====" + isShow)
                // A false value leaves the ads view as it is, and the placement is set up only
                // while an activity is attached.
                if (isShow) {
                    fragment.binding.adsView.setVisibility(View.VISIBLE)
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        fragment.binding.adsView.initPlacement(
                            activity,
                            "find_main_bottom_ads"
                        )
                    }
                    fragment.binding.adsView.setOnAdsNativeListener { }
                }
            }

            12 -> {
                // Unlike the default branch, this one auto-refreshes only when the network is
                // connected and does not check isAdded.
                if (app.common.CoreUtils.isNetworkConnected(DqApplication)) {
                    fragment.binding.refreshLayout.autoRefresh()
                }
            }

            else -> {
                // Every caseId without its own branch ends here.
                if (fragment.isAdded) {
                    fragment.binding.refreshLayout.autoRefresh()
                }
            }
        }
    }
}
