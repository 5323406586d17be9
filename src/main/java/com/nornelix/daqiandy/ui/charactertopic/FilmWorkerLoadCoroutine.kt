/*
 * Loads the worker's profile by workerId. On success with a body, it stores the bean in workerInfo
 * and posts it to pendingLiveData. On error, it posts the exception message to toastStr.
 */
package com.nornelix.daqiandy.ui.charactertopic

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmWorkerInfoBean

suspend fun CharacterTopicViewModel.loadWorkerInfo() {
    val result = repository.getFilmInfo(workerId.toString())
    if (result is Success<*>) {
        // A null body leaves workerInfo unchanged and posts nothing.
        val data = result.data as FilmWorkerInfoBean?
        data?.let { item ->
            workerInfo = item
            pendingLiveData.postValue(item)
        }
    } else if (result is ErrorResult) {
        toastStr.postValue(result.exception.msg)
    }
}
