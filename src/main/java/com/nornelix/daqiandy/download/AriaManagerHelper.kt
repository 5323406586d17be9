package com.nornelix.daqiandy.download

import app.logging2.AppHelper
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers the screens and the download service with Aria once it is initialized, and runs
 * operations on an owner's receiver only after that owner's registration has finished.
 */
object AriaManagerHelper {

    /** Completed by initAria once Aria is configured, or completed exceptionally if it failed. */
    val readyGate = CompletableDeferred<Unit>()

    /** Each registered owner and whether its registration succeeded. */
    val ownerRegistrations = ConcurrentHashMap<Any, CompletableDeferred<Boolean>>()

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionLogger(CoroutineExceptionHandler)
    )

    fun logToCrashlytics(message: String) {
        AppHelper.logInfoTagged("AriaManagerHelper: $message")
    }

    @JvmStatic
    fun reportError(operation: String, error: Throwable) {
        AppHelper.logErrorXLog("AriaManagerHelper $operation failed: ${error.message}")
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    /** The owner's registration; isNew is true only for the call that created it. */
    private fun entryFor(owner: Any): DeferredEntry {
        val created = CompletableDeferred<Boolean>()
        val existing = ownerRegistrations.putIfAbsent(owner, created)
        return if (existing == null) DeferredEntry(created, true) else DeferredEntry(existing, false)
    }

    fun register(owner: Any) {
        val entry = entryFor(owner)
        if (entry.isNew) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) { ariaRegisterCoroutine(owner, entry) }
        }
    }

    fun unregister(owner: Any, stopAllTasks: Boolean) {
        val registration = ownerRegistrations[owner] ?: return
        scope.launch { ariaUnregisterCoroutine(registration, owner, stopAllTasks) }
    }

    fun launchOperation(owner: Any, stopAllTasks: Boolean) = unregister(owner, stopAllTasks)

    /** Registers the owner if it is not yet, and suspends until Aria answered; true when it is registered. */
    suspend fun awaitRegistration(owner: Any, operation: String): Boolean {
        register(owner)
        val registered = ownerRegistrations[owner]?.await() ?: false
        if (!registered) logToCrashlytics("$operation: owner not registered")
        return registered
    }

    suspend fun registerAndRun(owner: Any, operation: String, block: (DownloadReceiver) -> Any?): Result<Any?> =
        executeControlOperation(owner, operation, block)

    suspend fun execute(owner: Any, operation: String, block: (DownloadReceiver) -> Any?): Result<Any?> =
        executeControlOperation(owner, operation, block)

    suspend fun runWhenRegistered(owner: Any, operation: String, block: (DownloadReceiver) -> Any?): Result<Any?> =
        enqueueControlOperation(owner, operation, block)

    /** Runs block on the owner's receiver once registered; failures come back in the result. */
    suspend fun executeControlOperation(
        owner: Any?,
        operation: String?,
        block: ((DownloadReceiver) -> Any?)?
    ): Result<Any?> {
        if (owner == null || block == null) return Result.success(null)
        if (!awaitRegistration(owner, operation ?: "")) {
            return Result.failure(IllegalStateException("$operation: Aria is not ready"))
        }
        return try {
            Result.success(withContext(Dispatchers.Main) { block(Aria.download(owner)) })
        } catch (error: Throwable) {
            reportError(operation ?: "", error)
            Result.failure(error)
        }
    }

    /** The same as executeControlOperation, queued on the helper's own scope so the caller's cancellation can't cut it short. */
    suspend fun enqueueControlOperation(
        owner: Any?,
        operation: String?,
        block: ((DownloadReceiver) -> Any?)?
    ): Result<Any?> = scope.async { executeControlOperation(owner, operation, block) }.await()
}
