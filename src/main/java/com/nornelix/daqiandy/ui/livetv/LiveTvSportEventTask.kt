/*
 * Loads the channels for a match id and type. A non-null list is stored in the view model and then
 * posted for refresh, and a failure posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.livetv

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import app.logging2.AppHelper

suspend fun LiveTvSportEventTask(matchId: Long, matchType: Int, viewModel: LiveTvViewModel) {
    AppHelper.logInfoTagged("LiveTvSportEvent====222===")
    // Fetch channels
    val channelParams = HashMap<String, String>()
    channelParams["matchId"] = matchId.toString()
    channelParams["matchType"] = matchType.toString()

    when (val result = viewModel.sessionHelper.value.fetchChannelData(channelParams)) {
        is Success -> {
            // A success with null data changes nothing and posts nothing.
            result.data?.let {
                viewModel.channels = it
                viewModel.refreshLiveData.postValue(it)
            }
        }

        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
        }

        else -> {}
    }
}
