/*
 * Fetches the popular channel list through liveTabLazy and posts it to categoryLiveData, or posts
 * the error message to toastStr; loadScheduleFor runs this in the view model's launch with
 * MatchToastErrorHandler as the failure callback.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.Context
import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

/**
 * ViewModelScope.launch:
 * loads the live category list
 */
private suspend inline fun LoadSportLiveListAction(
    context: Context,
    viewModel: SportLiveViewModel
) {
    val params = HashMap<String, String>()
    params["clientType"] = "1"
    // A missing package name is sent as an empty string.
    params["packageName"] = AppUtils.getPackageName(context) ?: ""
    val res = viewModel.liveTabLazy.value.requestPopularChannels(params)
    if (res is Success) {
        // A success with null data posts nothing, so observers keep their previous list.
        res.data?.let { list ->
            viewModel.categoryLiveData.postValue(list)
        }
    } else if (res is ErrorResult) {
        viewModel.toastStr.postValue(res.exception.msg)
    }

}

/** Loads the live channel list that the channel popup shows. */
fun SportLiveViewModel.loadScheduleFor(context: Context) =
    launch({ LoadSportLiveListAction(context, this) }, { MatchToastErrorHandler(this, it) }, {})
