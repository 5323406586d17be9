/*
 * Loads the cricket banners into the view model's standingList, then tells collectors by emitting
 * 2 on eventFlow. An error posts its message to toastStr instead. The request sends the app's
 * channel, or an empty string when there is none, with matchType 1.
 */
package com.nornelix.daqiandy.ui.sportcircket

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import app.support2.AppUtils

class LoadCricketListCoroutine(private val viewModel: CricketCircleViewModel) {

    suspend operator fun invoke() {
        val parameter = HashMap<String, String>().apply {
            this["channel"] = AppUtils.getUmengChannel(DqApplication.getContext()) ?: ""
            this["matchType"] = "1"
        }
        when (val result = viewModel.standsLazy.value.loadBannerInfo(parameter)) {
            is Success -> {
                val dqfixtureList = result.data
                // A null body keeps the old list and emits nothing.
                if (null != dqfixtureList) {
                    viewModel.standingList.clear()
                    viewModel.standingList.addAll(dqfixtureList)
                    // Emitted after the list is filled, so collectors read the new banners.
                    viewModel.eventFlow.emit(2)
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}
