/*
 * Posts false to addLibraryLiveData only when cacheAble is true; otherwise it does nothing.
 */
package com.nornelix.daqiandy.ui.homepage

fun HomeViewModel.resetCache(cacheAble: Boolean) {
    if (cacheAble) addLibraryLiveData.postValue(false)
}
