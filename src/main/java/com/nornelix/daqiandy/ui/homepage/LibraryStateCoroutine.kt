/*
 * Asks the library repository whether the given ID is in the library for this app's package. On
 * success it stores the answer on the item and calls addLibrary; on error it posts the message as
 * a toast.
 */
package com.nornelix.daqiandy.ui.homepage

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.requestBody.LibraryStateBody

suspend fun HomeViewModel.loadLibraryState(
    id: Long,
    item: CategoryHomeContent,
    activity: FragmentActivity,
) {
    // This throws if the package name lookup returns null.
    val appIds = SharedHelpers.getPackageName(DqApplication)!!
    val body = LibraryStateBody(id.toString(), appIds)
    when (val result = libraryRepository.getLibraryState(body)) {
        is Success -> {
            val bean = result.data
            // A success with null data does nothing: the item is not updated and no toast is
            // posted.
            if (bean != null) {
                // A null exists field counts as not added.
                item.isAddLibrary = bean.exists ?: false
                addLibrary(
                    activity, item
                )
            }
        }

        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
        }
    }

}
