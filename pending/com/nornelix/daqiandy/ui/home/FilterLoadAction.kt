package com.nornelix.daqiandy.ui.home

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

/**
 * A null success value posts nothing; a failure shows the exception's msg as a toast.
 */
private suspend fun HomeViewModel.FilterLoadAction() {
    when (val filterLoad = userRepository.value.loadCountryList()) {
        is Success -> {
            filterLoad.value?.let {
                loginState.postValue(it)
            }
        }
        is ErrorResult -> {
            val ex = filterLoad.exception
            getToastStr().postValue(ex.msg)
        }
    }
}
