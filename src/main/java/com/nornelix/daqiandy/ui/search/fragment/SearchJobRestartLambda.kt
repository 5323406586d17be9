/*
 * Replaces the fragment's running search-result job with a new coroutine launched in the given
 * scope, whose work depends on the state code. States 1 and 3 collect the view model's search flow
 * into a SearchResultEmitter. States 2 and 4 only update the tip and the list. Any other value,
 * null included, launches a job that does nothing.
 */
package com.nornelix.daqiandy.ui.search.fragment

import app.analytics.EventTracker
import app.binding.SearchVideoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchJobRestartLambda(
    private val fragment: SearchFragment3,
    private val state: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 取消之前的任务后再启动新的
        fragment.countSubmit?.cancel()
        // Storing the job in countSubmit lets the next invocation cancel it before starting again.
        fragment.countSubmit = scope.launch {
            when (state) {
                1 -> {
                    EventTracker.logSearchEvent(6)
                    val rootBinding = fragment.binding
                    rootBinding.refreshLayoutSecondary.finishRefresh(true)
                    fragment.showSearchTip(2, false)
                    // The results get the was-this-useful footer.
                    SearchAiFooterInitializer(fragment).initialize()
                    // If searchFlow is null, the safe calls skip collection; a flow error shows
                    // tip 2 in place of results.
                    fragment.viewModel.searchFlow
                        ?.catch { fragment.showSearchTip(2, false) }
                        ?.collect(SearchResultEmitter(fragment, 0))
                }

                2 -> {
                    val rootBinding = fragment.binding
                    rootBinding.refreshLayoutSecondary.finishRefresh(true)
                    fragment.showSearchTip(0, false)
                }

                3 -> {
                    EventTracker.logSearchEvent(1)
                    fragment.viewModel.searchFlow
                        ?.catch { fragment.showSearchTip(2, true) }
                        ?.collect(SearchResultEmitter(fragment, 1))
                }

                4 -> {
                    fragment.showSearchTip(0, true)
                    fragment.searchAiTopResultAdapter.setList(null)
                }
            }
        }
    }
}
