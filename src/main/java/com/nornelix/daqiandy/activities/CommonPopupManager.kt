/*
 * Acts as a process-wide hub for popup dialogs: a lazily created singleton that owns a main-thread
 * supervisor scope, shared flows carrying popup types and loaded activity lists, and lazily built
 * centre and top dialog holders. launchSafe runs work on IO in that scope and logs failures,
 * mapping them to ApiException before the finally hook runs. requestPopup starts a dialog-list
 * request only while the centre holder's counter is 0, and DispatchingLambda routes the response
 * to both holders. updateShowState writes a popup's shown time and click state back into its
 * stored list.
 */
package com.nornelix.daqiandy.activities

import apierror.ApiException
import apierror.HandleExceptionUtil
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import java.util.concurrent.atomic.AtomicBoolean

class CommonPopupManager {

    companion object {
        /**
         * 获取单例
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommonPopupManager() }

        /** The same instance, for callers that ask for it by getInstance(). */
        @JvmName("obtainInstance")
        fun getInstance() = instance

        /**
         * Counts down once per second from duration to 0 inclusive. For example, duration 90 gives
         * 91 ticks over about 91 seconds, the first being (0, 1, 30) and the last (0, 0, 0). The
         * start callback runs before the first tick and the end callback after the last tick or on
         * cancellation through the returned Job.
         */
        fun countdown(
            duration: Int,
            scope: CoroutineScope,
            onTickCallback: (hour: Int, minute: Int, second: Int) -> Unit,
            onStartCallback: () -> Unit,
            onEndCallback: () -> Unit,
        ): Job {
            val tickCallbackHolder: (Int) -> Unit = { remaining ->
                onTickCallback(remaining / 3600, remaining % 3600 / 60, remaining % 60)
            }
            val startCallbackHolder: () -> Unit = {
                onStartCallback()
            }
            val endCallbackHolder: () -> Unit = {
                onEndCallback()
            }
            // Zero or negative durations throw before any flow is built.
            if (duration <= 0) {
                throw IllegalArgumentException("duration or interval can not less than zero")
            }
            return flow {
                for (remaining in duration downTo 0) {
                    emit(remaining)
                    delay(1000)
                }
            }.onEach { tickCallbackHolder(it) }
                .onStart { startCallbackHolder() }
                .onCompletion { endCallbackHolder() }
                .flowOn(Dispatchers.Main)
                .launchIn(scope)
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; Main is only the default,
     * since launchSafe moves its work to IO.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val viewModelLazy = lazy { CenterPopupDialog() }

    /** The activities requests that the popups load through. */
    val itemAtLazy = lazy { ActivitiesRepository() }

    val showingFlag = AtomicBoolean(false)
    /**
     * Carries popup type Ints from fetchPopups as well as list payloads, and mainFlow keeps only
     * the MutableList values. With no replay or buffer, values emitted while nobody collects are
     * dropped.
     */
    val shownFlow = MutableSharedFlow<Any?>()

    val dismissFlow = MutableSharedFlow<Any>()

    /**
     * eventFlow checks only for List, because element types are erased, so any list emitted here
     * passes it.
     */
    val clickFlow = MutableSharedFlow<Any?>()

    /** The purchase page's discount activities (position 4), as LoadActivitiesContinuation emits them. */
    val eventFlow: kotlinx.coroutines.flow.Flow<List<com.nornelix.daqiandy.bean.ActivitiesBean>>
        get() = clickFlow.filterIsInstance<List<com.nornelix.daqiandy.bean.ActivitiesBean>>()

    /** The mine page's special-price activities (position 3), as LoadActivitiesContinuation emits them. */
    val mainFlow: kotlinx.coroutines.flow.Flow<MutableList<Any>>
        get() = shownFlow.filterIsInstance<MutableList<Any>>()

    /** Loads the activities of [position] in the background; LoadActivitiesContinuation hands them on. */
    fun requestData(position: Int) = launchSafe({ LoadActivitiesContinuation(position, this)() }, {}, {})

    /** Whether the app language has been settled (chosen, or the only one offered). */
    var languageConfirmed = false
        private set

    fun setLanguageConfirmed(confirmed: Boolean) {
        languageConfirmed = confirmed
    }

    /**
     * A null bean is passed on as an empty id string.
     */
    fun updateDialogState(type: Int, dialogBean: CommonPopupDialogBean?, clicked: Boolean) {
        getDialogVm().updateClickState(dialogBean?.id ?: "", type, clicked)
    }

    fun canShowPopup(dialogBean: CommonPopupDialogBean) = BaseCommonOperatingDialog.shouldShowPopup(dialogBean)

    fun fetchPopups(type: Int) {
        launchSafe({
            // Suspends on IO until the current collectors of shownFlow have taken the type.
            shownFlow.emit(type)
        }, {
        }, {
        })
    }

    fun requestPopup(active: Boolean) {
        val vm = getDialogVm()
        val callback = DispatchingLambda(this, 1)
        // The counter serves as an in-flight flag; only a value of 0 lets a new request start.
        val requestState = vm.requestCounter
        // Users without a guid get nothing when the request needs a login
        if (active) {
            if (AppContextHelper.getUser().guid.length == 0) {
                return
            }
        }
        if (requestState.get() != 1 && requestState.get() == 0) {
            requestState.set(1)
            // The id-0 lambda forwards (pool id, Success) to callback, which hands the response to
            // the top holder and then the centre holder.
            vm.requestDialogList(1, DispatchingLambda(callback, 0))
        }
    }

    /**
     * One map reached by two names, pendingPopups and bitmapCache, so entries written through
     * either are seen through both.
     */
    val pendingPopups: HashMap<Any, Any> =  hashMapOf()

    /** The popup images by their address, as the retain dialogs store and read them. */
    val bitmapCache: HashMap<Any, Any> get() = pendingPopups

    @get:JvmName("dialogVmValue")
    private val dialogVm: CenterPopupDialog by lazy { ads.ObjectFactory(6).invoke() as CenterPopupDialog }

    fun getDialogVm(): CenterPopupDialog {
        return dialogVm
    }

    val topDialogVm = lazy { ads.ObjectFactory(7).invoke() as TopPopupDialog }

    fun launchSafe(
        block: suspend () -> Unit,
        onException: suspend (ApiException) -> Unit,
        onFinally: suspend () -> Unit
    ) {
        // Runs on IO whatever the scope's default. CancellationException is rethrown so that
        // cancellation still stops the coroutine instead of being logged as a crash.
        scope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                AppHelper.logCrash(e)
                onException(HandleExceptionUtil.toApiError(e))
            } finally {
                // onFinally runs after success, after onException, and on cancellation.
                onFinally()
            }
        }
    }

    /**
     * Types 1 to 4 map to the centre holder's four flows; any other type throws.
     */
    fun getDialogStateFlow(type: Int): MutableSharedFlow<*> {
        val vm = getDialogVm()
        return when (type) {
            1 -> vm.dialogFlow1
            2 -> vm.dialogFlow2
            3 -> vm.dialogFlow3
            4 -> vm.dialogFlow4
            else -> throw Exception("CommonOperatingDialogUt no case please use CommonOperatingDialogUtil class add new case")
        }
    }

    /**
     * Same mapping, applied to the top holder.
     */
    fun getTopDialogStateFlow(type: Int): MutableSharedFlow<*> {
        val vm = topDialogVm.value
        return when (type) {
            1 -> vm.dialogFlow1
            2 -> vm.dialogFlow2
            3 -> vm.dialogFlow3
            4 -> vm.dialogFlow4
            else -> throw Exception("CommonOperatingTopDialo no case please use CommonOperatingDialogUtil class add new case")
        }

    }

    /**
     * isHome selects the top holder's list and otherwise the centre one. Every item whose id
     * equals id is updated, and the whole list is then saved back under type.
     */
    fun updateShowState(isHome: Boolean, type: Int, id: String?, currentTimeStamp: Long, clickState: Boolean) {
        if (isHome) {
            val list = topDialogVm.value.manager.getTopDialogList(type)
            for (dialogItem in list) {
                if (dialogItem.id.equals(id)) {
                    dialogItem.showCurrentTimeStamp = currentTimeStamp
                    dialogItem.isClick = clickState
                }
            }
            topDialogVm.value.manager.saveTopDialogList(type, list)
        } else {
            val list = dialogVm.manager.getDialogList(type)
            for (dialogItem in list) {
                if (dialogItem.id.equals(id)) {
                    dialogItem.showCurrentTimeStamp = currentTimeStamp
                    dialogItem.isClick = clickState
                }
            }
            dialogVm.manager.saveDialogList(type, list)
        }
    }

}
