/*
 * Posts true to toastLiveData through postValue, so a caller on any thread can use it.
 */
package com.nornelix.daqiandy.ui.search

internal suspend fun MembershipUpdateCoroutine(viewModel: SearchViewModel) {
    viewModel.toastLiveData.postValue(true)
}
