/*
 * Routes LiveData updates and click events on the search page through one callable object, where
 * the constructor's kind picks the branch and p carries either the observed value or the clicked
 * view. Kind 0 fills up to three podium slots (cover image, score, title, membership badge,
 * countdown) from a ranked film list, sets viewModel.pageIndex to the number of slots filled, then
 * calls updateRelationViews. Kinds 1 to 12 send clicks or values on to the view model, the
 * adapters, activity navigation, the skeleton screen or the ads view, and any other kind finishes
 * the activity. Each branch casts p to the type it expects, so an instance must be registered only
 * where that type arrives; a mismatch throws ClassCastException. All state it touches lives on the
 * SearchActivity passed in, through its binding and viewModel.
 */
package com.nornelix.daqiandy.ui.search

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.ui.filmrank.FilmRankNewActivity
import com.hugewaves.vidiwave.R
import app.logging.DispatchAdapter
import app.analytics.EventTracker
import app.util3.AppHelper
import kotlinx.coroutines.launch
import logging.LogUtil
import membership.MemberUtils
import com.ethanhua.skeleton.Skeleton

// Shared handler for the search page's observers and click listeners; [kind] selects the action.
class SearchResultObserver(
    val activity: SearchActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                // The cast does not check the element type, so a list of another type fails only
                // when an element is read; a null list is accepted.
                val rankList = p as List<FilmRankBean>?
                val voted = rankList?.size
                // The list size picks the case: 1 and 2 fill that many slots and hide the rest,
                // and 0 only resets pageIndex. Any other size, including a null list (voted is
                // then null), reaches the three-slot branch.
                if (voted == 1) {
                    // The !! cannot fail here, because voted == 1 means the list is non-null; a
                    // null cover URL skips the load and leaves the previous image in place.
                    rankList!![0].coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop1, activity, url)
                    }
                    // A null score clears the text rather than showing the word null.
                    if ((rankList[0].score) == null) {
                        activity.binding.tvScore.text = ""
                    } else {
                        activity.binding.tvScore.text = rankList[0].score.toString()
                    }
                    activity.binding.tvName1.text = rankList[0].title
                    // INVISIBLE, not GONE, keeps the space of slots 2 and 3 reserved while they
                    // are empty.
                    activity.binding.ctTop2.visibility = View.INVISIBLE
                    activity.binding.ctTop3.visibility = View.INVISIBLE
                    // pageIndex records how many podium slots were filled: 1 here, 2 or 3 in the
                    // later branches, 0 for an empty list.
                    activity.viewModel.pageIndex = 1

                    SearchActivity.bindCountdownView(rankList[0], activity.binding.ctPremiumFirst1, activity.binding.tvTime1)
                    // Badge rules: level 1 loads the VIP drawable but leaves the view GONE, level
                    // 2 shows it with the premium VIP drawable, and any other level hides it.
                    when (rankList[0].memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                        }
                    }
                    // Checked after the level switch, so it takes precedence: for example,
                    // memberLevel 1 with isFilmWoolUser true ends with the badge VISIBLE and
                    // showing the premium drawable, not the VIP one.
                    if (rankList[0].isFilmWoolUser()) {
                        activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip1,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }
                } else if (voted == 2) {
                    // Slot 1 is filled exactly as in the one-item case, then slot 2 from the
                    // second entry.
                    rankList!![0].coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop1, activity, url)
                    }
                    if ((rankList[0].score) == null) {
                        activity.binding.tvScore.text = ""
                    } else {
                        activity.binding.tvScore.text = rankList[0].score.toString()
                    }
                    activity.binding.tvName1.text = rankList[0].title

                    // The second entry goes to imgTop2, tvScore2 and tvName2 under the same null
                    // rules as slot 1.
                    rankList[1].coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop2, activity, url)
                    }
                    if ((rankList[1].score) == null) {
                        activity.binding.tvScore2.text = ""
                    } else {
                        activity.binding.tvScore2.text = rankList[1].score.toString()
                    }
                    activity.binding.tvName2.text = rankList[1].title
                    // With two entries only slot 3 stays empty.
                    activity.binding.ctTop3.visibility = View.INVISIBLE
                    activity.viewModel.pageIndex = 2

                    // The same badge rules as the one-item branch, applied first to entry 0 and
                    // then to entry 1.
                    when (rankList[0].memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                        }
                    }
                    if (rankList[0].isFilmWoolUser()) {
                        activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip1,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }

                    // Slot 2's badge follows the same level and wool-user rules, using
                    // imgPremiumVip2.
                    when (rankList[1].memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip2.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip2,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip2.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip2,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip2.visibility = View.GONE
                        }
                    }
                    if (rankList[1].isFilmWoolUser()) {
                        activity.binding.imgPremiumVip2.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip2,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }

                    // Here both countdowns are bound after the badges, once per filled slot.
                    SearchActivity.bindCountdownView(rankList[0], activity.binding.ctPremiumFirst1, activity.binding.tvTime1)
                    SearchActivity.bindCountdownView(rankList[1], activity.binding.ctPremiumFirst2, activity.binding.tvTime2)
                } else if (voted == 0) {
                    // An empty list touches no views, so the podium keeps whatever it showed
                    // before; only pageIndex changes.
                    activity.viewModel.pageIndex = 0
                } else {
                    // Only indices 0 to 2 are read, so entries after the third are ignored.
                    // Through the safe calls, a null list leaves the images alone, clears all
                    // three scores, sets null titles and still sets pageIndex to 3.
                    rankList?.get(0)?.coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop1, activity, url)
                    }
                    // After this null check the compiler smart-casts rankList, so the else part
                    // can index it without a safe call.
                    if ((rankList?.get(0)?.score) == null) {
                        activity.binding.tvScore.text = ""
                    } else {
                        activity.binding.tvScore.text = rankList[0].score.toString()
                    }
                    activity.binding.tvName1.text = rankList?.get(0)?.title

                    rankList?.get(1)?.coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop2, activity, url)
                    }
                    if ((rankList?.get(1)?.score) == null) {
                        activity.binding.tvScore2.text = ""
                    } else {
                        activity.binding.tvScore2.text = rankList[1].score.toString()
                    }
                    activity.binding.tvName2.text = rankList?.get(1)?.title

                    rankList?.get(2)?.coverVerticalImage?.let { url ->
                        AppHelper.loadRoundedImgUrl(activity.binding.imgTop3, activity, url)
                    }
                    if ((rankList?.get(2)?.score) == null) {
                        activity.binding.tvScore3.text = ""
                    } else {
                        activity.binding.tvScore3.text = rankList[2].score.toString()
                    }
                    activity.binding.tvName3.text = rankList?.get(2)?.title
                    activity.viewModel.pageIndex = 3

                    // The when runs on a nullable Int, so a null list or entry falls to else and
                    // hides the badge.
                    when (rankList?.get(0)?.memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip1,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip1.visibility = View.GONE
                        }
                    }
                    // Compared with true because the safe call yields Boolean?; null counts as not
                    // a wool user.
                    if (rankList?.get(0)?.isFilmWoolUser() == true) {
                        activity.binding.imgPremiumVip1.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip1,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }

                    when (rankList?.get(1)?.memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip2.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip2,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip2.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip2,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip2.visibility = View.GONE
                        }
                    }
                    if (rankList?.get(1)?.isFilmWoolUser() == true) {
                        activity.binding.imgPremiumVip2.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip2,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }

                    when (rankList?.get(2)?.memberLevel) {
                        1 -> {
                            activity.binding.imgPremiumVip3.visibility = View.GONE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip3,
                                activity,
                                R.drawable.ic_user_name_vip
                            )
                        }

                        2 -> {
                            activity.binding.imgPremiumVip3.visibility = View.VISIBLE
                            AppHelper.loadImageResource(
                                activity.binding.imgPremiumVip3,
                                activity,
                                R.drawable.ic_user_name_premium_vip
                            )
                        }

                        else -> {
                            activity.binding.imgPremiumVip3.visibility = View.GONE
                        }
                    }
                    if (rankList?.get(2)?.isFilmWoolUser() == true) {
                        activity.binding.imgPremiumVip3.visibility = View.VISIBLE
                        AppHelper.loadImageResource(
                            activity.binding.imgPremiumVip3,
                            activity,
                            R.drawable.ic_user_name_premium_vip
                        )
                    }

                    // let skips binding when the list is null, leaving the countdown views in
                    // their previous state.
                    rankList?.get(0)?.let { SearchActivity.bindCountdownView(it, activity.binding.ctPremiumFirst1, activity.binding.tvTime1) }
                    rankList?.get(1)?.let { SearchActivity.bindCountdownView(it, activity.binding.ctPremiumFirst2, activity.binding.tvTime2) }
                    rankList?.get(2)?.let { SearchActivity.bindCountdownView(it, activity.binding.ctPremiumFirst3, activity.binding.tvTime3) }
                }
                // Runs after every size case, including empty and null lists.
                activity.updateRelationViews()
            }

            // Clears edAi, then post queues SearchFocusRunnable on the view's message queue, so it
            // runs after the current event has finished.
            1 -> {
                // The cast only asserts that the click came from a FrameLayout; the view itself is
                // not used.
                p as FrameLayout
                activity.binding.edAi.text.clear()
                activity.binding.edAi.post(
                    SearchFocusRunnable(activity, 0)
                )
            }

            // Clicks on the three podium slots open the film at rank 1, 2 or 3 through the view
            // model.
            2 -> {
                p as ConstraintLayout
                activity.viewModel.openFilmByRank(1, activity)
            }

            3 -> {
                p as ConstraintLayout
                activity.viewModel.openFilmByRank(2, activity)
            }

            4 -> {
                p as ConstraintLayout
                activity.viewModel.openFilmByRank(3, activity)
            }

            // Logs search-page event 2 and opens FilmRankNewActivity with rankId -1L and both
            // movie_type and rank_type set to 2 as extras.
            5 -> {
                p as TextView
                EventTracker.logSearchPageEvent(2)
                val intent = Intent(activity, FilmRankNewActivity::class.java)
                intent.putExtra("rankId", -1L)
                intent.putExtra("movie_type", 2)
                intent.putExtra("rank_type", 2)
                activity.startActivity(intent)
            }

            6 -> {
                p as ImageView
                // clearSearchHistory runs in viewModelScope, so it is tied to the view model's
                // lifetime rather than the activity's.
                activity.viewModel.viewModelScope.launch {
                    activity.viewModel.clearSearchHistory(activity)
                }
            }

            7 -> {
                // Replaces all of the rank adapter's items with the observed list.
                p as List<FilmRankBean>
                activity.rankAdapter.setList(p)
            }

            8 -> {
                // The observed Int is passed unchanged to setPageState.
                val int = p as Int
                activity.setPageState(int)
            }

            9 -> {
                p as List<SearchHistoryEntity>
                activity.searchHistoryAdapter.setList(p)
            }

            // true hides the skeleton and opens the keyboard on etSearch; false shows the skeleton
            // and builds it the first time.
            10 -> {
                p as Boolean
                LogUtil.d("skeletonViewLiveData===$p")
                if (p) {
                    activity.navigationHelper?.hide()
                    // The focusable flags are set before requestFocus, which does nothing on a
                    // view that cannot take focus.
                    activity.binding.etSearch.isFocusable = true
                    activity.binding.etSearch.isFocusableInTouchMode = true
                    activity.binding.etSearch.requestFocus()
                    val imm =
                        activity.binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
                    imm.showSoftInput(activity.binding.etSearch, 0)
                } else {
                    if (activity.navigationHelper != null) {
                        activity.navigationHelper?.show()
                    } else {
                        // Overlays the activity's root view with the search skeleton layout, using
                        // a 1000 ms shimmer at angle 0.
                        val builder = Skeleton.bind(activity.binding.root)
                        builder.load(R.layout.layout_skeleton_view_search)
                        builder.duration(1000)
                        builder.shimmer(true)
                        builder.angle(0)
                        val skeletonScreen = builder.show()
                        skeletonScreen.show()
                        // Stored after show() is called, so the next false value takes the reuse
                        // branch above.
                        activity.navigationHelper = skeletonScreen
                    }
                }
            }

            11 -> {
                // Sets the search box hint to the observed string.
                p as String
                activity.binding.etSearch.hint = p
            }

            12 -> {
                // Only true is acted on; false leaves the ads view unchanged.
                p as Boolean
                if (p) {
                    // VIP members get the ads view hidden; everyone else gets the
                    // find_mainpage_finddetail_ads placement and a DispatchAdapter of kind 18 as
                    // the native listener.
                    if (MemberUtils.isVip()) {
                        activity.binding.adsView.visibility = View.GONE
                    } else {
                        activity.binding.adsView.initPlacement(activity, "find_mainpage_finddetail_ads")
                        // The listener is set after initPlacement is called on the same view.
                        activity.binding.adsView.setOnAdsNativeListener(DispatchAdapter(activity, 18))
                    }
                }
            }

            else -> {
                // Fallback for every kind not listed above: it expects a TextView and finishes the
                // activity.
                p as TextView
                activity.finish()
            }
        }
    }
}
