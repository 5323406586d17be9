/*
 * Removes an item from the library optimistically. Its state is set to false and a cancel toast
 * posted before the request, and an ErrorResult shows the error message and restores the state to
 * true. Items without a redirectId are skipped entirely.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.hugewaves.vidiwave.R

internal suspend fun libraryCancelSuspend(item: CategoryHomeContent, viewModel: HomeViewModel, context: FragmentActivity) {
    val redirectId = item.redirectId ?: return
    viewModel.updateItemLibraryState(item, false)
    viewModel.toastCenterStr.postValue(context.getString(R.string.home_lib_cancel))
    // The body pairs the redirect id with the app package name; the !! throws if that name is
    // null.
    val result = viewModel.libraryRepository.checkLibraryState(
        LibraryStateBody(
            redirectId.toString(),
            SharedHelpers.getPackageName(DqApplication.Companion)!!
        )
    )
    when (result) {
        is Success<*> -> {}
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
            viewModel.updateItemLibraryState(item, true)
        }
        else -> {}
    }
}
