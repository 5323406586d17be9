/*
 * Routes one observed value to PremiumVipFilmActivity, with the type fixed at construction
 * choosing how input is cast and handled. Types 0 and 7 append to or replace the adapter list, 1
 * and the fallback branch end or reset the refresh layout's refresh and load-more states, 2
 * re-reads login state, 3 fills up to three VIP benefit slots, and 4 to 6 handle login and
 * purchase taps. Each branch casts input without checking, so a value of the wrong class fails at
 * the cast.
 */
package com.nornelix.daqiandy.ui.vip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.EventTracker
import app.login.LoginViewModel
import app.logging2.AppHelper
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.daqiandy.bean.VipPermission
import com.nornelix.daqiandy.member.VipManager
import launcher.ActivityLauncher

/**
 * Holds the activity itself, so each call reads its adapter, binding and view model as they are at
 * that moment.
 */
class PremiumVipFilmCallback(
    private val activity: PremiumVipFilmActivity,
    private val type: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                // Input must be a non-null list because both uses assert it; index is the size
                // before appending, so with 10 rows and 5 new items the insert is announced as
                // position 10, count 5.
                val vipFilm = input as List<Nothing>?
                val index = activity.adapter?.data?.size
                activity.adapter?.data?.addAll(vipFilm!!)
                // If the adapter or its data is null, nothing is appended and no change is
                // announced.
                if (index != null) {
                    activity.adapter?.notifyItemRangeInserted(index, vipFilm!!.size)
                }
            }

            1 -> {
                val indicator = input as HashMap<String, Any?>
                // A map carrying STATE_REFRESH reports a pull-to-refresh result; any other map is
                // treated as a load-more result read from STATE_MORE.
                if (indicator.containsKey("STATE_REFRESH")) {
                    // Only a result equal to true counts as success; false or null ends the
                    // refresh as failed.
                    if (SharedHelpers.logAndGetFlag("STATE_REFRESH===", indicator["STATE_REFRESH"], indicator, "STATE_REFRESH") == true) {
                        activity.binding.refreshLayout.finishRefresh(true)
                    } else {
                        activity.binding.refreshLayout.finishRefresh(0, false, null)
                    }
                } else {
                    if (SharedHelpers.logAndGetFlag("STATE_MORE===", indicator["STATE_MORE"], indicator, "STATE_MORE") == true) {
                        activity.binding.refreshLayout.finishLoadMore(true)
                    } else {
                        activity.binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }

            2 -> {
                // The posted value is not consulted; every emission just re-reads the login state.
                val value = input as Int?
                activity.refreshLoginState()
            }

            3 -> {
                var vipPreviewData = input as List<VipPermission>?
                //去掉重复
                val filterPermission1001List =
                    vipPreviewData?.filter { it.permissionsId == 1001 }

                // Entries for 1001 are dropped only when at least two exist and the first two
                // carry the same permissionsValue; then every 1001 entry goes, so two entries both
                // valued 5 leave none, while values 5 and 7 keep both.
                if ((filterPermission1001List?.size ?: 0) > 1) {
                    val v1 = filterPermission1001List?.get(0)?.permissionsValue
                    val v2 = filterPermission1001List?.get(1)?.permissionsValue
                    if (v1 == v2) {
                        vipPreviewData = vipPreviewData?.filter { it.permissionsId != 1001 }
                    }
                }

                //去掉重复
                val filterPermission1006List =
                    vipPreviewData?.filter { it.permissionsId == 1006 }

                // Same rule for 1006, applied to the list already stripped of duplicate 1001
                // entries.
                if ((filterPermission1006List?.size ?: 0) > 1) {
                    val v1 = filterPermission1006List?.get(0)?.permissionsValue
                    val v2 = filterPermission1006List?.get(1)?.permissionsValue
                    if (v1 == v2) {
                        vipPreviewData = vipPreviewData?.filter { it.permissionsId != 1006 }
                    }
                }

                // Keeps only vipType 2 entries, except any with valueType 2 and permissionsValue
                // 0, then sorts with the given comparator and keeps at most the first three, one
                // per slot.
                var vipPreList = vipPreviewData?.filter {

                    if (it.valueType == 2 && it.permissionsValue == 0){
                        false
                    } else
                        it.vipType == 2
                }?.sortedWith(comparator = androidx.room.util.ListOrderComparator(24))?.take(3)

                AppHelper.logInfoTagged("setVipPreList===" + vipPreList?.size)
                // Slots are filled in order ad, download, movie; isVipValid picks the premium or
                // un-premium set of views each time, and the other set is left untouched.
                if ((vipPreList?.size ?: 0) > 0) {

                    vipPreList?.get(0)?.let {
                        if (VipManager.lazyHolder.value.isVipValid()) {
                            activity.bindVipPermission(
                                it,
                                activity.binding.vipAd,
                                activity.binding.removeAds
                            )
                        } else {
                            activity.bindVipPermission(
                                it,
                                activity.binding.unPremiumVipAd,
                                activity.binding.unPremiumRemoveAds
                            )
                        }
                    }

                    if ((vipPreList?.size ?: 0) > 1) {
                        vipPreList?.get(1)?.let {
                            if (VipManager.lazyHolder.value.isVipValid()) {
                                activity.bindVipPermission(
                                    it,
                                    activity.binding.vipDown,
                                    activity.binding.downTip
                                )
                            } else {
                                activity.bindVipPermission(
                                    it,
                                    activity.binding.unPremiumVipDown,
                                    activity.binding.unPremiumDownTip
                                )
                            }
                        }
                        // A third entry fills the movie slot; otherwise its icon and tip are made
                        // INVISIBLE, which keeps their layout space.
                        if ((vipPreList?.size ?: 0) > 2) {
                            vipPreList?.get(2)?.let {
                                if (VipManager.lazyHolder.value.isVipValid()) {
                                    activity.bindVipPermission(
                                        it,
                                        activity.binding.vipMovie,
                                        activity.binding.movieTip
                                    )
                                } else {
                                    activity.bindVipPermission(
                                        it,
                                        activity.binding.unPremiumVipMovie,
                                        activity.binding.unPremiumMovieTip
                                    )
                                }
                            }
                        } else {
                            if (VipManager.lazyHolder.value.isVipValid()) {
                                activity.binding.vipMovie.visibility = View.INVISIBLE
                                activity.binding.movieTip.visibility = View.INVISIBLE
                            } else {
                                activity.binding.unPremiumVipMovie.visibility = View.INVISIBLE
                                activity.binding.unPremiumMovieTip.visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        // Only one entry: the download and movie slots of the current set are
                        // hidden.
                        if (VipManager.lazyHolder.value.isVipValid()) {
                            activity.binding.vipDown.visibility = View.INVISIBLE
                            activity.binding.downTip.visibility = View.INVISIBLE
                            activity.binding.vipMovie.visibility = View.INVISIBLE
                            activity.binding.movieTip.visibility = View.INVISIBLE
                        } else {
                            activity.binding.unPremiumVipDown.visibility = View.INVISIBLE
                            activity.binding.unPremiumDownTip.visibility = View.INVISIBLE
                            activity.binding.unPremiumVipMovie.visibility = View.INVISIBLE
                            activity.binding.unPremiumMovieTip.visibility = View.INVISIBLE
                        }
                    }

                } else {
                    // A null or empty list hides all three slots of the current set.
                    if (VipManager.lazyHolder.value.isVipValid()) {
                        activity.binding.vipAd.visibility = View.INVISIBLE
                        activity.binding.removeAds.visibility = View.INVISIBLE

                        activity.binding.vipDown.visibility = View.INVISIBLE
                        activity.binding.downTip.visibility = View.INVISIBLE

                        activity.binding.vipMovie.visibility = View.INVISIBLE
                        activity.binding.movieTip.visibility = View.INVISIBLE

                    } else {
                        activity.binding.unPremiumVipAd.visibility = View.INVISIBLE
                        activity.binding.unPremiumRemoveAds.visibility = View.INVISIBLE

                        activity.binding.unPremiumVipDown.visibility = View.INVISIBLE
                        activity.binding.unPremiumDownTip.visibility = View.INVISIBLE

                        activity.binding.unPremiumVipMovie.visibility = View.INVISIBLE
                        activity.binding.unPremiumMovieTip.visibility = View.INVISIBLE
                    }
                }

            }

            4 -> {
                // Handle login
                val handleLogin = input as LinearLayout
                // Taps while logged in do nothing; otherwise the event is logged with code 3 and
                // the login dialog opens.
                if (!activity.viewModel.isLogin()) {
                    //点击登录
                    EventTracker.logHomePremiumEvent(3, null)
                    LoginViewModel.showLoginDialog(activity, null)
                }
            }

            5 -> {
                val userAgreement = input as TextView
                EventTracker.logHomePremiumEvent(2, null)
                // Opens the purchase screen through the activity's resultLauncher; from is 1 here
                // and 2 in the next branch, so the two entry points are told apart.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    launcher = activity.resultLauncher,
                    from = 1
                )
            }

            6 -> {
                val privacyAgreement = input as TextView
                EventTracker.logHomePremiumEvent(5, null)
                // Same purchase launch as type 5, logged with code 5 and from 2.
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    launcher = activity.resultLauncher,
                    from = 2
                )
            }

            7 -> {
                // Replaces the whole adapter list, rather than appending as type 0 does.
                val newList = input as List<Nothing>?
                activity.adapter?.setList(newList)
            }

            else -> {
                // Any type not listed above lands here and needs a non-null Boolean: true ends
                // load-more and marks that no more data exists, false clears the no-more-data flag
                // so loading can resume.
                val isRefresh = input as Boolean
                if (isRefresh) {
                    activity.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    activity.binding.refreshLayout.setNoMoreData(false)
                }
            }
        }
    }
}
