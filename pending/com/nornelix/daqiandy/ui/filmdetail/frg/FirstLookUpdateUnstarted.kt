/*
 * Unstarted: nothing in the app constructs or calls FirstLookUpdate, and it reads LoginAuthorizationViewModel's episodeList, updateFirstLook and resultLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.frg

class FirstLookUpdate(
    private val viewModel: LoginAuthorizationViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.episodeList.forEach { episode ->
            viewModel.updateFirstLook(episode, true)
        }
        // Posted only after every episode has been updated; postValue may be called off the main
        // thread.
        viewModel.resultLiveData.postValue(false)
    }
}
