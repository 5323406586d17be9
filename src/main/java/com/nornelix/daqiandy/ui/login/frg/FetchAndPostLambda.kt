/*
 * Posts the login-type list to loginEvent: the fetched list when it is non-empty, and a new empty
 * mutable list when the payload is null or empty or the call ends in ErrorResult.
 */
package com.nornelix.daqiandy.ui.login.frg

import com.nornelix.base.ErrorResult
import com.nornelix.daqiandy.bean.LoginTypeConfigsBean
import com.nornelix.base.Success

internal suspend fun BottomLoginViewModel.fetchAndPost() {
    val result = repository.queryByPackageName()
    when (result) {
        is Success -> {
            val data = result.data
            if (!data.isNullOrEmpty()) {
                //从接口获取
                loginEvent.postValue(result.data)
            }else{
                loginEvent.postValue(mutableListOf<LoginTypeConfigsBean>())
            }
        }

        is ErrorResult -> {
            loginEvent.postValue(mutableListOf<LoginTypeConfigsBean>())
        }
    }
}
