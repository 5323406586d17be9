/*
 * Error handler for a group-list load: when appending it steps viewModel.page back by one and sets
 * STATE_MORE to false, and on refresh it sets STATE_REFRESH to false.
 */
package com.nornelix.daqiandy.ui.sporttype

import apierror.ApiException

class LoadFailureStateBlock(
    private val viewModel: SportTypeViewModel, private val _stateMap: HashMap<String, Boolean>
) : suspend (ApiException) -> Unit {

    override suspend fun invoke(it: ApiException) {
        if (!viewModel.isRefresh) {
            viewModel.page--
            _stateMap["STATE_MORE"] = false
        } else {
            _stateMap["STATE_REFRESH"] = false
        }
    }

}
