/*
 * Handles a Boolean result according to kind, with stub and stub2 cast to the types that kind
 * needs. Kind 0 serves the search fragment: true clears its AI top results, logs a search event
 * and, if AI search is on in config, starts a new result request through the viewModel; false
 * shows a search tip. Kinds 1 to 4 act only on true and run a runnable on the activity's UI thread
 * for a cricket list, detail, scorecard or squads fragment. Other kinds, and false for kinds 1 to
 * 4, do nothing.
 */
package com.nornelix.daqiandy.ui.search.fragment

import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.analytics.SearchEvent
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.sportcircket.CricketFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.AdsLoadRunnable
import com.nornelix.daqiandy.ui.sportcircketdetail.frg.CricketDetailFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.CricketScoreCardFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.scorecard.ScorecardAdsRunnable
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.CricketSquadsFragment
import com.nornelix.daqiandy.ui.sportcircketdetail.squads.SquadsAdsRunnable

/**
 * Shared callback class; [kind] selects the branch and [stub]/[stub2] hold its captured values.
 */
class SearchCallbackDispatcher(private val stub: Any?, private val stub2: Any?, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(e: Any?) {
        when (kind) {
            0 -> {
                val booleanValue = e as Boolean
                val fragment = stub as SearchFragment3
                if (booleanValue) {
                    // The AI list is cleared even when AI search is off, so stale entries never
                    // remain.
                    fragment.searchAiTopResultAdapter.setList(null)
                    val viewModel = fragment.viewModel
                    val searchStr = (stub2 as SearchEvent).getSearchStr()
                    EventTracker.logSearchAiEvent(0, 4, null, searchStr)
                    // When this returns false, only the event is logged and no request is made.
                    if (ConfigKeys.isAiSearchOpen()) {
                        // requestId is cleared to -1 before the new request starts.
                        viewModel.requestId = -1L
                        viewModel.launch(
                            { LoadSearchResultLambda(viewModel, searchStr).load() },
                            { ReportErrorLambda(viewModel).reportError(it) },
                            SearchLaunchBlock(),
                            false,
                            false
                        )
                    }
                } else {
                    fragment.showSearchTip(2, true)
                }
            }
            1 -> {
                if (e as Boolean) {
                    stub as FragmentActivity
                    stub2 as CricketFragment
                    // runOnUiThread runs the runnable at once if already on the UI thread and
                    // posts it otherwise; the number picks the runnable's branch.
                    stub.runOnUiThread(UiTaskRunnable(stub2, 9))
                }
            }
            2 -> {
                if (e as Boolean) {
                    stub as FragmentActivity
                    stub2 as CricketDetailFragment
                    stub.runOnUiThread(AdsLoadRunnable(stub2, 1))
                }
            }
            3 -> {
                if (e as Boolean) {
                    stub as FragmentActivity
                    stub2 as CricketScoreCardFragment
                    stub.runOnUiThread(ScorecardAdsRunnable(stub2, 1))
                }
            }
            4 -> {
                if (e as Boolean) {
                    stub as FragmentActivity
                    stub2 as CricketSquadsFragment
                    stub.runOnUiThread(SquadsAdsRunnable(stub2, 1))
                }
            }
        }
    }
}
