/*
 * Loads the detail for the ViewModel's topicId from the repository held in scope. A success with
 * data is posted to detailLiveData and an error's message to toastStr. A success with null data
 * posts nothing.
 */
package com.nornelix.daqiandy.ui.charactertopic.detail

import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicRepository
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmWorkerDetailBean

suspend fun CharacterTopicDetailViewModel.fetchFilmWorkerDetailCoroutine() {
    val result = (scope.value as CharacterTopicRepository).getFilmWorkerDetail(topicId.toString())
    when (result) {
        is Success<*> -> {
            result.data?.run {
                val detail = this as FilmWorkerDetailBean
                detailLiveData.postValue(detail)
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }
}
