/*
 * Deletes the selected library entries on the server and, on success, applies the same deletion to
 * the view model's local list. It clears both selection flags, removes the matching items and
 * republishes the list. It leaves edit mode once the list is empty and posts movieIds on the
 * home_delete_lib_state bus. On failure, only the error message is posted for a toast.
 */
package com.nornelix.daqiandy.ui.filmlibrary

import app.dispatch.MiscHelpers
import app.support2.LiveEventBus2
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.requestBody.LibraryDeleteBody

suspend fun deleteLibraryAction(
    viewModel: FilmLibraryViewModel,
    libraryDeleteBody: LibraryDeleteBody,
    selectedIds: MutableList<Long>,
    movieIds: MutableList<Long>
) {
    val result = viewModel.repository.deleteLibrary(libraryDeleteBody)
    when (result) {
        is Success -> {
            viewModel.hasSelection.postValue(false)
            viewModel.allSelected.postValue(false)
            val delIndices = mutableListOf<Int>()
            for (j in viewModel.items.indices) {
                selectedIds.forEach {
                    MiscHelpers.logIntsMessage(
                        viewModel.items.size,
                        j,
                        "localData.size===",
                        " i==="
                    )
                    if (it == viewModel.items[j].id) {
                        delIndices.add(j)
                    }
                }
            }

            // delIndices is in ascending order, so removing from the end keeps the earlier indices
            // valid; for [1, 3], index 3 is removed first, then index 1.
            for (j in delIndices.size - 1 downTo 0) {
                viewModel.items.removeAt(delIndices[j])
            }
            viewModel.items.also {
                viewModel.itemsLive.postValue(it)
            }
            if (viewModel.items.size == 0) {
                viewModel.editMode.postValue(false)
            }
            LiveEventBus2.get("home_delete_lib_state").postValue(AddLibraryBean(addLibrary = false, ids = movieIds))
        }

        is ErrorResult -> viewModel.toastStr.postValue(result.exception.msg)// 报错了
    }
}
