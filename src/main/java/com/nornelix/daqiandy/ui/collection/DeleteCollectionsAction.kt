/*
 * Deletes a batch of collections on the server and, on success, drops the matching rows from the
 * view model's shared list. Each row's id is compared with every id in mutableListOf. Matching
 * indices are collected first and removed afterwards, and then the list is reposted to
 * collectionsLiveData. The deleting and refreshing flags are cleared only on success.
 */
package com.nornelix.daqiandy.ui.collection

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.CollectionDeleteBody
import app.dispatch.MiscHelpers

internal class DeleteCollectionsAction(
    private val viewModel: CollectionViewModel, private val body: CollectionDeleteBody,
    private val mutableListOf: List<Long>
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.value.deleteCollections(body)
        when (result) {
            is Success -> {
                viewModel.isDeleting.postValue(false)
                viewModel.isRefreshing.postValue(false)
                // The outer loop runs over rows, so indices are gathered in ascending order. Rows
                // with a null id never match.
                val indicesToRemove = ArrayList<Int>()
                val size = viewModel.collections.size
                for (i in 0 until size) {
                    for (id in mutableListOf) {
                        MiscHelpers.logIntsMessage(
                            viewModel.collections.size, i, "localData.size===", " i===")
                        val idData = viewModel.collections[i].id
                        if (idData != null && id == idData) {
                            indicesToRemove.add(i)
                        }
                    }
                }
                // 从后往前删除，避免索引变化
                for (i in indicesToRemove.size - 1 downTo 0) {
                    // For example, with indices [1, 3], row 3 is removed before row 1, so index 1
                    // still points at the intended row.
                    viewModel.collections.removeAt(indicesToRemove[i])
                }
                viewModel.collectionsLiveData.postValue(viewModel.collections)
                // isLoading is cleared only when the deletion leaves the list empty.
                if (viewModel.collections.size == 0) {
                    viewModel.isLoading.postValue(false)
                }
            }

            is ErrorResult -> {
                // Only the message is posted. The list and the flags stay as they were.
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }
}
