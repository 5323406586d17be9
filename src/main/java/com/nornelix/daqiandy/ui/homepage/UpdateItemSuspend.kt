/*
 * Marks the given item as not in the library through the view model.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.daqiandy.bean.CategoryHomeContent

suspend fun UpdateItemSuspend(viewModel: HomeViewModel, item: CategoryHomeContent) {
    viewModel.updateItemLibraryState(item, false)
}
