/*
 * Gives screen view models a shared way to run suspending work in a coroutine, turning any failure
 * into an ApiException for an error callback and, if asked, a message on toastStr. The launch
 * variants differ only in dispatcher or scope. With loading on, each sets isLoaded and schedules a
 * 300 ms main-thread check; loadingLiveData turns true if isLoaded is still set at that check, and
 * the finally step clears the flag and posts false. Two fetch methods use this path without the
 * spinner to store a server security key and the gap between server and device clock in
 * HttpPrefs.store.
 */
package com.nornelix.base.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.f_2
import com.nornelix.base.bean.GlobalRepository
import com.nornelix.base.Success
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support2.EventSource
import app.livedata.VersionedLiveData
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import apierror.ApiException
import apierror.HandleExceptionUtil

/**
 * Open so screens extend it; subclasses may override startLoad and endLoad to change how the
 * loading state is published.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Shared by every launch call and the delayed handler: set true when loaded work starts, false
     * in its finally block, and read when the 300 ms message arrives to choose between startLoad
     * and endLoad.
     */
    var isLoaded = true
    private var isLogin = false
    val toastStr = EventSource<String>()
    val toastCenterStr = EventSource<String>()
    val loadingLiveData = EventSource<Boolean>()
    var isNetToCheckVipPro = VersionedLiveData<Boolean>()

    companion object {
        private const val TAG = "BaseViewModel"
    }

    /**
     * Created on first use, so a view model that never fetches global data never builds the
     * repository.
     */
    val globalRepository by lazy {
        GlobalRepository()
    }

    /**
     * Bound to the main looper, so the 300 ms check and the startLoad or endLoad it triggers run
     * on the main thread whatever dispatcher the work uses.
     */
    private val loadingHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    f_2.v("handle===end===", isLoaded)
                    if (isLoaded) startLoad() else endLoad()
                }
            }
        }
    }

    fun setLogin(value: Boolean) {
        isLogin = value
    }

    /**
     * Derives the answer from the stored user's token rather than from a field: a null user or
     * null token gives false, any non-null token gives true.
     */
    fun isLogin(): Boolean {
        val userBean = UserSession.getCurrentUser()
        return userBean?.token != null
    }

    fun getGlobalSecurityKey() {
        // Passes loading and toastAble as false, so fetching the key shows no spinner and a
        // failure is only logged, not toasted.
        launch(
            {
                val result = globalRepository.getSecurityKey()
                if (result is Success) {
                    result.data?.let {
                        AppHelper.putStringValue(HttpPrefs.store, "server_security_key", it)
                    }
                }
            },
            {},
            {},
            false,
            false
        )
    }

    fun getGlobalSystemTime() {
        AppHelper.logInfoTagged("getGlobalSystemTime")
        // Only loading is turned off here; toastAble keeps its default of true, so a failed
        // request still posts a toast.
        launch(
            {
                globalRepository.getSystemTime().let {
                    if (it is Success) {
                        it.data?.let { time ->
                            try {
                                // Only a numeric string, optionally signed and with a fraction,
                                // goes on to be stored; other text is dropped without writing
                                // anything.
                                val matches =
                                    Pattern.compile("^(\\-|\\+)?\\d+(\\.\\d+)?$").matcher(time)
                                        .matches()
                                if (matches) {
                                    // Stores server minus device time in milliseconds, e.g. server
                                    // "10500" with a device clock of 10000 gives 500, a positive
                                    // value meaning the device runs behind.
                                    val differenceTime =
                                        time.toLong() - System.currentTimeMillis()
                                    AppHelper.logInfoTagged("differenceTime==$differenceTime")
                                    AppHelper.putLongValue(
                                        HttpPrefs.store,
                                        "server_difference_time",
                                        differenceTime
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppHelper.logCrash(e)
                            }
                        }
                    }
                }

            },
            {},
            {},
            false
        )
    }

    open fun startLoad() {
        loadingLiveData.postValue(true)
    }

    open fun endLoad() {
        loadingLiveData.postValue(false)
    }

    /**
     * run A block of suspended code in a coroutine
     *
     * @param block 正常返回
     * @param error 返回异常
     * @param complete 请求结束
     */
    fun launch(
        block: suspend () -> Unit,
        error: suspend (ApiException) -> Unit,
        complete: suspend () -> Unit,
        loading: Boolean = true,
        toastAble: Boolean = true
    ) {
        // Example: work ending at 120 ms posts false from the finally block and again when the
        // check fires at 300 ms, so no spinner appears; work lasting 800 ms gets true at 300 ms
        // and false at 800 ms.
        if (loading) {
            isLoaded = true
            loadingHandle.sendMessageDelayed(loadingHandle.obtainMessage().also {
                it.what = 1
            }, 300)
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation propagates instead of reaching the error
                // callback and the toast.
                if (e is CancellationException) throw e
                AppHelper.logCrash(e)
                val err = HandleExceptionUtil.toApiError(e)
                error(err)
                if (toastAble) toastStr.postValue(err.msg!!)
            } finally {
                // Runs after success, failure or cancellation, so the loading flag is cleared and
                // complete is called after the loading state is reset.
                if (loading) {
                    isLoaded = false
                    endLoad()
                }
                complete()
            }
        }
    }


    /**
     * Same as [launch], but runs the block on the main dispatcher.
     */
    fun launchOnMain(
        block: suspend () -> Unit,
        error: suspend (ApiException) -> Unit,
        complete: suspend () -> Unit,
        loading: Boolean = true,
        toastAble: Boolean = true
    ) {
        if (loading) {
            isLoaded = true
            loadingHandle.sendMessageDelayed(loadingHandle.obtainMessage().also {
                it.what = 1
            }, 300)
        }
        // Same flow as launch, but block, error and complete run on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AppHelper.logCrash(e)
                val err = HandleExceptionUtil.toApiError(e)
                error(err)
                if (toastAble) toastStr.postValue(err.msg!!)
            } finally {
                if (loading) {
                    isLoaded = false
                    endLoad()
                }
                complete()
            }
        }
    }


    /**
     * run A block of suspended code in a coroutine
     *
     * @param block 正常返回
     * @param error 返回异常
     * @param complete 请求结束
     */
    fun launch(
        lifecycleOwner: LifecycleOwner,
        block: suspend () -> Unit,
        error: suspend (ApiException) -> Unit,
        complete: suspend () -> Unit,
        loading: Boolean = true,
        toastAble: Boolean = true,
    ) {
        if (loading) {
            isLoaded = true
            loadingHandle.sendMessageDelayed(loadingHandle.obtainMessage().also {
                it.what = 1
            }, 300)
        }
        // Tied to the owner's lifecycleScope, so the work is cancelled when that owner is
        // destroyed rather than when the view model is cleared.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AppHelper.logCrash(e)
                val err = HandleExceptionUtil.toApiError(e)
                error(err)
                if (toastAble) toastStr.postValue(err.msg!!)
            } finally {
                if (loading) {
                    isLoaded = false
                    endLoad()
                }
                complete()
            }
        }
    }

    /** What a screen's load came to, as the screen's state LiveData carries it. */
    sealed class State {
        /** A server config item that the screen waited for. */
        class CommonConfigLoadSuccess(val item: com.nornelix.daqiandy.bean.ConfigItem) : State()

        /** The data that the screen's request returned. */
        class Success<T>(val data: T) : State()
    }
}
