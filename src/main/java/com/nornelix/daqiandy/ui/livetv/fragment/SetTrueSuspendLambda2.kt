/*
 * Posts true to loadedLiveData, the same completion signal as SetTrueSuspendLambda.
 */
package com.nornelix.daqiandy.ui.livetv.fragment

class SetTrueSuspendLambda2(
    private val vm: LiveTvViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.loadedLiveData.postValue(true)
    }
}
