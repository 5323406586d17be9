/*
 * Fetches the country list from userRepository and posts non-null data to loginState; on failure
 * it posts the exception's msg to toastStr.
 */
package com.nornelix.daqiandy.ui.home

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun HomeViewModel.FilterLoadAction() {
    when (val filterLoad = userRepository.loadCountryList()) {
        is Success -> {
            filterLoad.data?.let {
                loginState.postValue(it)
            }
        }
        is ErrorResult -> {
            val ex = filterLoad.exception
            toastStr.postValue(ex.msg)
        }
    }
}
