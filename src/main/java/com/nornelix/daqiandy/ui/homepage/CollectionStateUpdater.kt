/*
 * Asks the collection repository whether a category is collected and posts a Triple of category
 * id, adapter position and the answer, so the UI can update the matching list item.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionStateBody

suspend fun HomeViewModel.collectionStateUpdater(categoryId: Long, adapterPosition: Int, ) {
        val requestCollect = CollectionStateBody(
            categoryId, "1"
        )
        when (val result = collectionRepository.fetchCollectionState(requestCollect)) {
            is Success -> {
                val data = result.data
                // Collected only when data is non-null with status 1.
                collectionStateLiveData.postValue(Triple(categoryId, adapterPosition, (data != null && data.status ==1)))
            }
            is ErrorResult -> {
                toastStr.postValue(result.exception.msg)
                // Posts false on error so the item still gets an answer.
                collectionStateLiveData.postValue(Triple(categoryId, adapterPosition, false))
            }
        }
}
