package com.nornelix.daqiandy.ui.sportcircket

private suspend fun CricketCircleViewModel.postLoadStateMap(map: HashMap<String, Boolean>) {
    // Publishes the STATE_REFRESH or STATE_MORE flags set by the load steps.
    loadingLiveData.postValue(map)
}
