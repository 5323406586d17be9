/*
 * Posts the category ID and adapter position, with a false flag, to collectionStateLiveData.
 */
package com.nornelix.daqiandy.ui.homepage

fun HomeViewModel.postCategoryPosition(categoryId: Long, adapterPosition: Int) {
    collectionStateLiveData.postValue(Triple(categoryId, adapterPosition, false))
}
