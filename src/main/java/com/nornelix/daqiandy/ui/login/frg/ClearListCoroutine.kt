package com.nornelix.daqiandy.ui.login.frg

import apierror.ApiException
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean

/** On a failed config request, posts an empty login type list. */
class ClearListCoroutine(
    private val viewModel: BottomLoginViewModel,
) : suspend (ApiException) -> Unit {
    /**
     * The exception is ignored; observers only receive an empty list.
     */
    override suspend fun invoke(p1: ApiException) {
        viewModel.loginEvent.postValue(arrayListOf<LoginTypeConfigsBean>())
    }
}
