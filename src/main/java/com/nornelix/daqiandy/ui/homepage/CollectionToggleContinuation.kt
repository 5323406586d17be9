/*
 * Builds a suspend action that toggles a category's collection state through collectionRepository.
 * On success it posts a centred toast, and on failure it posts the error message. Nothing runs
 * when this is called; the caller must invoke the returned lambda.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.requestBody.CollectionStateBody
import com.hugewaves.vidiwave.R

fun HomeViewModel.dispatchCollectionState(
    categoryId: Long,
    isCollected: Boolean
): suspend () -> Unit = {
    val body = CollectionStateBody(categoryId, "1")
    val result = if (isCollected) {
        collectionRepository.removeCollection(body)
    } else {
        collectionRepository.addCollection(body)
    }
    when (result) {
        is Success -> {
            if (!isCollected) {//当前未收藏
                toastCenterStr.postValue(
                    AppContextHelper.getApp().getString(R.string.add_collection_tip)
                )
            } else {//当前已收藏
                toastCenterStr.postValue(
                    AppContextHelper.getApp().getString(R.string.cancel_collection_tip)
                )
            }
        }
        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }
}
