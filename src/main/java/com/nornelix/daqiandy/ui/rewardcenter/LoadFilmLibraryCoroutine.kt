/*
 * Loads the film library for the given LibraryBody through the library service. On success with at
 * least one row, it sets the view model's firstLoad flag to false. On error, it posts the
 * exception message to toastStr.
 */
package com.nornelix.daqiandy.ui.rewardcenter

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmLibraryBean
import com.nornelix.daqiandy.requestBody.LibraryBody

internal class LoadFilmLibraryCoroutine(
    private val viewModel: RewardCenterViewModel,
    private val libraryBody: LibraryBody,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        when (val result = viewModel.libraryService.value.getLibrary(libraryBody)) {
            is Success<*> -> {
                val nodeBean = result.data as FilmLibraryBean?
                if (nodeBean?.rows?.isNotEmpty() == true) {
                    viewModel.firstLoad = false
                }
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }

            else -> Unit
        }
    }
}

/** The name the reward centre's view model gives this loader. */
internal typealias MobileReadSettings = LoadFilmLibraryCoroutine
