/*
 * Marks the item as in the library again, ignoring the API error passed in.
 */
package com.nornelix.daqiandy.ui.homepage

import apierror.ApiException
import com.nornelix.daqiandy.bean.CategoryHomeContent

internal suspend fun libraryAddSuspend(viewModel: HomeViewModel, item: CategoryHomeContent, error: ApiException) {
    viewModel.updateItemLibraryState(item, true)
}
