/*
 * Posts the _stateMap object itself, holding the refresh and load-more flags, to refreshState.
 */
package com.nornelix.daqiandy.ui.sporttype

class PostStateMapBlock(
    private val viewModel: SportTypeViewModel, private val _stateMap: HashMap<String, Boolean>
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.refreshState.postValue(_stateMap)
    }

}
