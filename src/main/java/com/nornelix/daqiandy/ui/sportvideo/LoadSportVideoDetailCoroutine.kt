/*
 * Loads one video's detail, choosing the user or guest endpoint from the view model's login state
 * when called. A non-null bean is stored on the view model and posted to relationLiveData, and an
 * error result posts its message as a toast.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class LoadSportVideoDetailCoroutine(
    private val id: Long,
    private val isDetail: Boolean,
    private val viewModel: SportVideoViewModel
) {

    suspend operator fun invoke() {
        val map2 = HashMap<String, String>()
        map2["id"] = id.toString()
        map2["isGetDetail"] = if (isDetail) "1" else "0"
        val result = if (viewModel.isLogin()) {
            viewModel.repository.getSportVideoDetailForUser(map2)
        } else {
            viewModel.repository.getSportVideoDetailForGuest(map2)
        }
        if (result is Success) {
            val bean = result.data
            if (bean != null) {
                // Assigned before posting, so observers that read detail when notified see the new
                // bean.
                viewModel.detail = bean
                viewModel.relationLiveData.postValue(bean)
            }
        } else if (result is ErrorResult) {
            viewModel.toastStr.postValue(result.exception.msg)
        }
    }
}
