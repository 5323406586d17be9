/*
 * Requests the player configuration through scoreCardLazy with client, package, privacy and market
 * parameters. It then posts the returned SportLiveTvBean to sportLiveTvData, or posts the error
 * message to toastStr. getLiveSport runs this through launch with PostSportLiveErrorAction as the
 * failure callback.
 */
package com.nornelix.daqiandy.ui.sportlive

import app.support2.AppUtils
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.SportLiveTvBean

/**
 * ViewModelScope.launch:
 * onSuccess (data: SportLiveTvBean?)
 */
private suspend inline fun LoadSportLiveTvAction(viewModel: SportLiveViewModel) {
    val params = HashMap<String, String>()
    params["clientType"] = "1"
    params["packageName"] = AppUtils.getPackageName(AppContextHelper.getAppContext()) ?: ""
    params["mode"] = User.getUserPrivacyLockStatus().toString()
    // The rating key is left out entirely when no privacy rating is set.
    User.getUserPrivacyRating()?.let {
        params["rating"] = it.toInt().toString()
    }
    params["appMarket"] = AppUtils.getMarketChannel(AppContextHelper.getAppContext()).toString()
    val result = viewModel.scoreCardLazy.value.fetchPlayerConfig(params)
    if (result is Success<SportLiveTvBean?>) {
        // A success with null data posts nothing.
        result.data?.let {
            viewModel.sportLiveTvData.postValue(it)
        }
    } else if (result is ErrorResult) {
        viewModel.toastStr.postValue(result.exception.msg)
    }
}

/** Loads the news and popular channel rows of the screen. */
fun SportLiveViewModel.getLiveSport() =
    launch({ LoadSportLiveTvAction(this) }, { PostSportLiveErrorAction(it, this) }, {})
