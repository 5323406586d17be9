/*
 * Extension on the liked-films view model that asks the repository to delete likes. On success it
 * clears the refreshing and select-all flags, drops every local row whose mid appears in movieIds,
 * and republishes the list. On failure it posts the error message as a toast.
 */
package com.nornelix.daqiandy.ui.filmlike

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LikeDeleteBody
import app.dispatch.MiscHelpers

suspend fun FilmLikeViewModel.deleteLikesCoroutine(
    libraryDeleteBody: LikeDeleteBody,
    movieIds: List<Long>
) {
    val result = repository.deleteLike(libraryDeleteBody)
    if (result is Success) {
        refreshing.postValue(false)
        allSelected.postValue(false)
        // indices to remove
        val idxList = ArrayList<Int>()
        val size = items.size
        // Compares each row against every requested id, collecting the positions of matching rows
        // before anything is removed.
        for (index in 0 until size) {
            for (mid in movieIds) {
                MiscHelpers.logIntsMessage(items.size, index, "localData.size===", " i===")
                val id = items[index].mid
                if (id != null && mid == id) {
                    idxList.add(index)
                }
            }
        }
        // Removes from the highest index down so earlier removals don't shift later ones; e.g.
        // matches at [1, 3] remove 3 first, then 1.
        for (i in idxList.indices.reversed()) {
            items.removeAt(idxList[i])
        }
        itemsLiveData.postValue(items)
        if (items.size == 0) {
            selectMode.postValue(false)
        }
    } else if (result is ErrorResult) {
        toastStr.postValue(result.exception.msg)
    }
}
