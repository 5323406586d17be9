/*
 * Runs the QR login calls for QRCodeLoginActivity and reports their outcomes through LiveData.
 * Each method builds a request body, sends it through QRCodeRepository inside the base launch
 * helper, and posts the result, and failures also push a message to toastStr.
 */
package com.nornelix.daqiandy.ui.qrcodelogin

import androidx.lifecycle.MutableLiveData
import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.requestBody.TvQrLoginBody
import com.nornelix.daqiandy.requestBody.TvQrLoginStateBody

class QRCodeLoginViewModel : BaseViewModel() {
    companion object {
        /** Read by ProviderFactory before it builds this screen's repository, so that this class is initialized first. */
        @JvmField
        val clinitMarker = 0
    }


    private val repository by lazy { QRCodeRepository() }

    val loginResult = MutableLiveData<Boolean>()
    val stateResult = MutableLiveData<Boolean>()

    /**
     * Posts true to loginResult only on Success; an ErrorResult logs and toasts the error and
     * posts false, and a thrown error posts false without a toast.
     */
    fun startLogin(deviceId: String?, token: String) {
        launch(
            block = {
                val body = TvQrLoginBody(deviceId, token)
                when (val resState = repository.requestQrLogin(body)) {
                    is Success -> {
                        loginResult.postValue(true)
                    }

                    is ErrorResult -> {
                        AppHelper.logError("ResState.===" + resState.exception)
                        toastStr.postValue(resState.exception.msg)
                        loginResult.postValue(false)
                    }
                }
            },
            error = {
                loginResult.postValue(false)
            }, complete = {}
        )
    }

    /**
     * On Success stateResult receives the confirm flag itself, so false means a completed cancel;
     * on any failure only a toast is posted and stateResult is left unchanged.
     */
    fun updateLoginState(deviceId: String?, token: String?, confirm: Boolean) {
        launch(
            block = {
                val body = TvQrLoginStateBody(confirm, deviceId, token.orEmpty())
                when (val resState = repository.requestQrLoginState(body)) {
                    is Success -> {
                        stateResult.postValue(confirm)
                    }

                    is ErrorResult -> {
                        AppHelper.logError("ResState.===" + resState.exception)
                        toastStr.postValue(resState.exception.msg)
                    }
                }
            },
            error = { exception ->
                toastStr.postValue(exception.msg)
            }, complete = {}
        )
    }
}
