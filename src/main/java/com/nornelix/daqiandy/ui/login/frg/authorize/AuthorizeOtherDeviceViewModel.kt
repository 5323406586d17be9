/*
 * Keeps the shared state of the permit flow. applyOriginalPermit sends the request and, on
 * success, stores permitId, saves a timestamp, starts a 60-second countdown, starts polling and
 * posts nextStepEvent. Polling repeats every 10 seconds while the server returns no data or the
 * call throws. It ends with a user, an error message or a toast. type picks which saved timestamp
 * the countdown uses, so initCountDown can resume the remaining seconds after the screen is
 * rebuilt.
 */
package com.nornelix.daqiandy.ui.login.frg.authorize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.ApplyOriginalPermitBody
import com.nornelix.daqiandy.requestBody.CheckOriginalPermitBody
import com.nornelix.daqiandy.ui.login.frg.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging2.AppHelper

class AuthorizeOtherDeviceViewModel : BaseViewModel() {
    /**
     * The repository is created on the first request only.
     */
    val apiLazy = lazy { LoginRepository() }

    val countdown = MutableLiveData<Int>()
    /**
     * Kept so that starting a countdown cancels the previous one.
     */
    private var countdownJob: Job? = null

    val nextStepEvent = MutableLiveData<Boolean>()

    val errorMsg = MutableLiveData<String>()
    val user = MutableLiveData<User?>()

    /**
     * Comes from the apply response; polling returns at once while it is null.
     */
    var permitId: Long? = null
    var email: String? = null
    var mobile: String? = null
    var mobileArea: String? = null
    var trustDevice: Boolean = false
    var looperJob: Job? = null

    /**
     * DEFAULT_MODE selects the Sms timestamp key and any other value selects the Email key, in
     * both initCountDown and recordCountdownStart.
     */
    var type: Int = DEFAULT_MODE

    fun applyOriginalPermit() {

        AppHelper.logDebugXLogPair(
            "AuthorizedOtherDeviceVi",
            "applyOriginalPermit email=$email mobile=$mobile mobileArea=$mobileArea trustDevice=$trustDevice"
        )
        launch(
            {
                val result = apiLazy.value.applyOriginalPermit(ApplyOriginalPermitBody.setData(email, mobile, mobileArea, trustDevice))
                if (result is Success) {
                    // The countdown and polling start before nextStepEvent, so the next screen
                    // already sees a running countdown.
                    permitId = result.data?.id
                    recordCountdownStart()
                    startLooperOriginalPermit()

                    nextStepEvent.postValue(true)
                } else if (result is ErrorResult) {
                    // A failure only shows a toast; no timestamp, countdown or polling starts.
                    toastStr.postValue(result.exception.msg)
                }
            },
            {},
            {},
            true
        )

    }

    fun startLooperOriginalPermit() {
        try {
            // Cancels any earlier polling loop so repeated requests never run two loops at once.
            looperJob?.cancel()

            AppHelper.logDebugXLogPair(
                "AuthorizedOtherDeviceVi",
                "startLooperOriginalPermit older $looperJob looperOriginalPermitJob?.cancel() "
            )

            looperJob = viewModelScope.launch {
                checkOriginalPermitStatus2()
            }

            AppHelper.logDebugXLogPair(
                "AuthorizedOtherDeviceVi",
                "startLooperOriginalPermit new ${looperJob?.toString()} launch"
            )
        } catch (_:Exception){}
    }

    /**
     * Shared across the recursive calls; each pass sets it before finally reads it.
     */
    private var shouldRetry: Boolean = false

    // Polls the permit status every 10 seconds while the result is still pending or the request failed.
    suspend fun checkOriginalPermitStatus2() {
        // Without a permit id there is nothing to poll.
        val currentId = permitId ?: return

        try {
            AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus start net")
            val result  = apiLazy.value.checkOriginalPermit(CheckOriginalPermitBody.setData(currentId, trustDevice))
            when (result) {
                is Success -> {
                    AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus() ResState.Success")

                    val data = result.data
                    if (data == null) {
                        AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus() ResState.Success user == null")

                        // No data means the permit is still pending, so poll again.
                        shouldRetry = true
                   } else {
                        shouldRetry = false
                        user.postValue(data)
                        AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus() ResState.Success user != null")

                    }
                }

                is ErrorResult -> {
                    AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus() ResState.Error")

                    shouldRetry = false
                    val code = result.exception.code
                    // Code 121044 goes to errorMsg instead of a toast; any error ends polling.
                    if (code == 121044) {
                        val msg = result.exception.msg ?: ""
                        errorMsg.postValue(msg)

                    } else {
                        toastStr.postValue(result.exception.msg)
                    }
                }

                else -> {
                    AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus() else")

                    // Any other result type also stops polling.
                    shouldRetry = false
                }
            }
        } catch (e: Exception) {
            AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus Exception")

            // Cancellation also lands here, but the delay below then throws in the cancelled
            // coroutine, so the loop ends.
            shouldRetry = true
        } finally {
            AppHelper.logDebugXLogPair("AuthorizedOtherDeviceVi", "checkOriginalPermitStatus finally")

            if (shouldRetry) {
                delay(10 * 1000L)
                // Each retry is a nested call in the same coroutine, so cancelling looperJob stops
                // the whole chain.
                checkOriginalPermitStatus2()
            }
        }
    }

    private fun startCountdown(duration: Int) {
        countdownJob?.cancel()

        try {
            // startCountdownFlow throws for zero. That is caught here, so a zero duration leaves
            // the old countdown cancelled and none started.
            countdownJob = startCountdownFlow(
                duration,
                viewModelScope,
                onTick = { t ->
                    countdown.value = t
                }, onStart = {
                },
                onFinish = {
                    countdown.value = 0
                }
            )
        }catch (_: Exception){}
    }

    fun initCountDown() {
        // A missing timestamp defaults to 0, which makes the elapsed time huge, so no countdown
        // resumes.
        val lastRequestVerifyEmailTime = if (type == DEFAULT_MODE) {
            AppHelper.getLongValueOrDefault(
                ConfigKeys.SP_ACCOUNT_NAME,
                ConfigKeys.SP_ACCOUNT_lastRequestResetPwdSmsTimestamp,
                0
            )
        }else{
            AppHelper.getLongValueOrDefault(
                ConfigKeys.SP_ACCOUNT_NAME,
                ConfigKeys.SP_ACCOUNT_lastRequestResetPwdEmailTimestamp,
                0
            )
        }
        val remain =
            ((System.currentTimeMillis() - lastRequestVerifyEmailTime) / 1000).toInt()

        val times: Int
        // Example: a request 15 s ago gives remain 15, so times is 45 and the countdown runs 45 to
        // 0. At exactly 60 s, times is 0 and startCountdown swallows the exception.
        if (remain > 60) {
            times = 60
        } else {
            times = 60 - remain
            AppHelper.logDebugXLogPair(
                "AuthorizedOtherDeviceVi",
                "get countdown： remain：$times"
            )
        }

        AppHelper.logDebugXLogPair(
            "AuthorizedOtherDeviceVi",
            "initCountDownCoroutineTimer times=$times"
        )

        // 60 means there is nothing to resume. A clock set back makes remain negative and times
        // over 60, which also skips the countdown.
        if (times < 60) {
            startCountdown(times)
        }
    }

    /**
     * Saving the time lets initCountDown resume the same countdown after the screen is rebuilt.
     */
    fun recordCountdownStart() {
        val currentTimeMillis = System.currentTimeMillis()
        if (type == DEFAULT_MODE) {
            AppHelper.putLongValue(ConfigKeys.SP_ACCOUNT_NAME, ConfigKeys.SP_ACCOUNT_lastRequestResetPwdSmsTimestamp, currentTimeMillis)
        }else {
            AppHelper.putLongValue(ConfigKeys.SP_ACCOUNT_NAME, ConfigKeys.SP_ACCOUNT_lastRequestResetPwdEmailTimestamp, currentTimeMillis)

        }
        startCountdown(60)
    }



    companion object {
        const val DEFAULT_MODE = 0

        // Emits the remaining seconds once per second on the main thread, from duration down to 0.
        fun startCountdownFlow(
            duration: Int,
            scope: CoroutineScope,
            onTick: (Int) -> Unit,
            onStart: () -> Unit,
            onFinish: () -> Unit
        ): Job {
            if (duration <= 0) {
                throw IllegalArgumentException("duration or interval can not less than zero")
            }
            return flow {
                // Emits duration+1 values; for example, 3 gives 3, 2, 1, 0 over three seconds,
                // with no wait after 0.
                for (i in duration downTo 0) {
                    emit(i)
                    if (i != 0) {
                        delay(1000)
                    }
                }
            }.onEach { onTick(it) }
                .onStart { onStart() }
                .onCompletion { onFinish() }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }
    }

}
