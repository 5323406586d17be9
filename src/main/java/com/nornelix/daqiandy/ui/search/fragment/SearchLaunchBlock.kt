package com.nornelix.daqiandy.ui.search.fragment

/**
 * Empty completion callback for [SearchViewModel.launch].
 */
class SearchLaunchBlock : suspend () -> Unit {
    /**
     * Does nothing; it fills the completion slot that launch requires.
     */
    override suspend fun invoke() {
    }
}
