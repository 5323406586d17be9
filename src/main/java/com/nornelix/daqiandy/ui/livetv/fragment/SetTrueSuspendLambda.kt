/*
 * Signals that loading finished by posting true to loadedLiveData from any thread.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

class SetTrueSuspendLambda(
    private val vm: LiveTvViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.loadedLiveData.postValue(true)
    }
}
