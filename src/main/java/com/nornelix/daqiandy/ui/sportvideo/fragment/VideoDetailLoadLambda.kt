/*
 * Fetches the detail of the current sport video through lazyHelper, using the user or guest call
 * by login state. A non-null result is posted to sendStatus. On failure, the error message is
 * posted to toastStr.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import com.nornelix.daqiandy.ui.sportvideo.SportVideoViewModel
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.SportVideoBean

internal class VideoDetailLoadLambda(val viewModel: SportVideoViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val params = HashMap<String, String>()
        params["id"] =  viewModel.sportId.toString()
        params["isGetDetail"] = "0"
        val result = if (viewModel.isLogin()) {
            viewModel.lazyHelper.value.getSportVideoDetailForUser(params)
        } else {
            viewModel.lazyHelper.value.getSportVideoDetailForGuest(params)
        }
        if (result is Success) {
            // A successful response whose payload is null posts nothing.
            val data = result.data as SportVideoBean?
            data?.let {
                viewModel.sendStatus.postValue(it)
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
