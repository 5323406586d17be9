/*
 * Runnable whose behaviour is chosen by kind. run() switches on kind and casts target and payload
 * to the types that branch expects, so a kind paired with the wrong objects fails with
 * ClassCastException. Most kinds run one piece of work and return. Kinds 6 and 7 loop, fetching
 * further tasks and storing each one in target, and toString reads that field to show the running
 * task. Kind 6 works through drainQueue(), which claims the SerialExecutor's worker state under
 * its tasks lock, and kind 8 delegates to runThenRelease().
 */
package app.dispatch3

// Outside libraries' internals, whole: the kinds of this DispatchTask serve Play services'
// connection callbacks and tasks, a messenger IPC connection, Room's and a serial executor's task
// queues, Mintegral's signal and the SVGA player's parse callback. No app code constructs it. This
// file stays out of the build.

import android.content.Context
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log

import androidx.room.w0_2

import app.binder.BinderMessenger
import app.coroutine.EmptyContext
import app.dispatch.IpcRequestException
import app.executor.SerialExecutor
import app.ipc.ConnectionTask
import app.ipc.MessengerConnection
import app.ipc.PendingRequest
import app.scheduling.DispatchHelper
import app.scheduling.LimitedTaskDispatcher
import app.threadpool.ExecutorThreadFactory

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.internal.ApiClientConnection
import com.google.android.gms.common.api.internal.x0
import com.google.android.gms.tasks.TaskCompletionSource
import com.mbridge.msdk.advanced.signal.ParamHelpers
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.l
import com.opensource.svgaplayer.x_2

import java.util.logging.Level

class DispatchTask : Runnable {
    /**
     * Set at construction and selects the branch in run(). Values 0 to 8 have their own branches,
     * and any other value falls to the thread-factory branch.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable because kinds 6 and 7 overwrite it with the task currently being run. The kind 6
     * constructor leaves it null until drainQueue polls a task.
     */
    @JvmField
    var target: Any? = null
    @JvmField
    val payload: Any?

    constructor(callback: l?, videoItem: x_2, tag: String?) {
        kind = 5
        target = callback
        payload = videoItem
    }

    constructor(receiverGroup: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        target = receiverGroup
        this.payload = payload
    }

    constructor(payload: Any?, target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Kind 6 worker: target starts null, so toString reports the queue state until a task is
     * polled.
     */
    constructor(executor: SerialExecutor) {
        kind = 6
        payload = executor
    }

    /**
     * Kind 8: runs payload, then in finally calls a() on target while holding its e lock. That
     * call therefore happens even when the task throws, and the exception still propagates after
     * it.
     */
    private fun runThenRelease() {
        try {
            (payload as Runnable).run()
        } finally {
            val executor = target as w0_2
            synchronized(executor.e) {
                (target as w0_2).a()
            }
        }
    }

    // Runs queued tasks until the queue is empty or another worker already owns it.
    fun drainQueue() {
        // hasPreviousThread records that this call has claimed the worker slot. The state-4 check
        // therefore runs only on the first pass, and later passes only poll.
        var hasPreviousThread = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val executor = payload as SerialExecutor
                var finished = false
                synchronized(executor.tasks) {
                    if (!hasPreviousThread) {
                        // State 4 left by another drainQueue means a worker is already draining,
                        // so this call exits without touching the queue.
                        if (executor.workerState == 4) {
                            finished = true
                        } else {
                            // Claiming increments workerRunCount and sets state 4 under the same
                            // lock that guards the check, so only one concurrent caller gets past
                            // it.
                            executor.workerRunCount += 1L
                            executor.workerState = 4
                            hasPreviousThread = true
                        }
                    }
                    if (!finished) {
                        target = executor.tasks.poll()
                        // An empty queue drops the state to 1 while the lock is still held, so a
                        // later drainQueue can claim the slot again.
                        if (target == null) {
                            executor.workerState = 1
                            finished = true
                        }
                    }
                }
                if (finished) {
                    break
                }

                // Thread.interrupted() reads and clears the flag before each task, so every task
                // starts uninterrupted. Any interrupt seen is remembered and restored once
                // draining stops, whether it ends normally or by a throw.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    (target as Runnable).run()
                } catch (e: RuntimeException) {
                    // Only RuntimeException is logged here and the loop goes on. An Error escapes
                    // to run(), which resets the state.
                    SerialExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + (target as Runnable), e)
                } finally {
                    // Clearing target stops toString from reporting a finished task as still
                    // running.
                    target = null
                }
            }
        } catch (throwable: Throwable) {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
            throw throwable
        }
        if (interruptedDuringTask) {
            Thread.currentThread().interrupt()
        }
    }

    override fun run() {
        val liveDataReactive: MessengerConnection
        when (kind) {
            0 -> {
                val applicationContext = target as Context?
                val settingsCacheEntry0 = payload as TaskCompletionSource<Void?>
                // Completes the source with null on success, or with whatever exception fragment()
                // throws.
                try {
                    ContentRowAdapter.fragment(applicationContext)
                    settingsCacheEntry0.setResult(null)
                } catch (localException: Exception) {
                    settingsCacheEntry0.setException(localException)
                }
                return
            }
            1 -> {
                liveDataReactive = target as MessengerConnection
                val binder = payload as IBinder?
                synchronized(liveDataReactive) {
                    // Under the connection's lock, a null binder or a RemoteException from
                    // BinderMessenger fails the connection and leaves its state unchanged. Only
                    // success sets state 2 and queues a kind 0 ConnectionTask on the client's
                    // executor.
                    if (binder == null) {
                        liveDataReactive.fail("Null service connection")
                    } else {
                        try {
                            liveDataReactive.messenger = BinderMessenger(binder)
                        } catch (remoteException: RemoteException) {
                            liveDataReactive.fail(remoteException.message)
                            return@synchronized
                        }
                        liveDataReactive.state = 2
                        liveDataReactive.client.executor.execute(ConnectionTask(liveDataReactive, 0))
                    }
                }
            }
            2 -> {
                liveDataReactive = target as MessengerConnection
                val requestId = (payload as PendingRequest).requestId
                synchronized(liveDataReactive) {
                    // A request that was already answered is no longer in the map, so a late
                    // timeout does nothing. Otherwise the request is removed, failed with a
                    // timeout error, and then maybeUnbind() is called.
                    val request = liveDataReactive.pendingRequests[requestId]
                    if (request != null) {
                        liveDataReactive.pendingRequests.remove(requestId)
                        request.completeWithError(IpcRequestException("Timed out waiting for response", null))
                        liveDataReactive.maybeUnbind()
                    }
                }
            }
            3 -> {
                val connectionResult = target as ConnectionResult
                val callback = payload as x0
                val client: g_2 = callback.a
                // Looked up by callback.b in callback.f.connections. When no entry exists, the
                // result is dropped.
                val connection = callback.f.connections[callback.b] as ApiClientConnection?
                if (connection != null) {
                    // When z() is true, e is set and the remote service is requested. In the
                    // sign-in case this happens only when c is non-null; otherwise the
                    // connectionless scopes are used.
                    if (connectionResult.z()) {
                        callback.e = true
                        if (client.requiresSignIn()) {
                            if (callback.e) {
                                val accountAccessor = callback.c
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, callback.d)
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn())
                            } catch (e: SecurityException) {
                                client.disconnect("Failed to get service from broker.")
                                connection.onConnectionFailed(ConnectionResult(10, null, null), null)
                            }
                        }
                    } else {
                        connection.onConnectionFailed(connectionResult, null)
                    }
                }
            }
            4 -> {
                // Copies the view's f into the item before setVideoItem. It then pushes the view's
                // scaleType to the object returned by SVGAImageView.a when that is non-null, and
                // calls d() only when g is set.
                val videoItem = payload as x_2
                val videoView = target as SVGAImageView
                videoItem.a = videoView.f
                videoView.setVideoItem(videoItem)
                val imageSVGADynamic = SVGAImageView.a(videoView)
                if (imageSVGADynamic != null) {
                    val scaleType = videoView.scaleType
                    imageSVGADynamic.c = scaleType
                }
                if (videoView.g) {
                    videoView.d()
                    return
                }
                return
            }
            5 -> {
                val callback = target as l?
                if (callback != null) callback.o(payload as x_2)
            }
            // An Error from drainQueue bypasses its RuntimeException handler, so the state is
            // reset to 1 under the tasks lock here. Otherwise the state would stay 4 and every
            // later drainQueue would exit at once.
            6 -> try {
                this.drainQueue()
            } catch (error: Error) {
                val executor = payload as SerialExecutor
                synchronized(executor.tasks) {
                    executor.workerState = 1
                }
                throw error
            }
            7 -> try {
                // Counts the tasks run on this thread during one call. It is not reset after the
                // 16-task check.
                var localTokenRunLimit = 0
                while (true) {
                    try {
                        (target as Runnable).run()
                    } catch (throwable: Throwable) {
                        // A throwing task is passed to h_2.c with EmptyContext, and the loop
                        // continues with the next task.
                        kotlinx.coroutines.h_2.c(EmptyContext.INSTANCE, throwable)
                    }
                    val runnable = (payload as LimitedTaskDispatcher).obtainTask()
                    if (runnable == null) {
                        return
                    }
                    target = runnable
                    // After 16 tasks in a row, yield the thread back to the underlying dispatcher
                    if (++localTokenRunLimit >= 16) {
                        val runnablePayload = payload as LimitedTaskDispatcher
                        // Worked case: the 16th task brings the counter to 16. If isDispatchNeeded
                        // is true, this runnable is dispatched again and the thread returns.
                        // Otherwise the loop continues and every later task repeats the check.
                        if (DispatchHelper.isDispatchNeeded(runnablePayload.dispatcher, runnablePayload)) {
                            DispatchHelper.dispatch(runnablePayload.dispatcher, runnablePayload, this)
                            return
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Reached only when obtainTask, the error handler or dispatch throws. The
                // running-worker count is decremented under workerLock before the throwable is
                // rethrown.
                val limitedDispatcher = payload as LimitedTaskDispatcher
                synchronized(limitedDispatcher.workerLock) {
                    LimitedTaskDispatcher.RUNNING_WORKERS.decrementAndGet(limitedDispatcher)
                }
                throw throwable
            }
            8 -> this.runThenRelease()
            else -> {
                val threadFactory = payload as ExecutorThreadFactory
                // The policy applies to the calling thread, so any network access by the task
                // triggers the death penalty.
                if (threadFactory.preventNetwork) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (target as Runnable).run()
                } catch (throwable: Throwable) {
                    // Throwables are logged only when the tag is loggable at ERROR (6), and they
                    // are never rethrown.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Task threw uncaught throwable", throwable)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        val result: String
        val sb: StringBuilder
        // Only kind 6 has its own text: the running task when target is set, otherwise the queue
        // state via ParamHelpers.workerStateName.
        if (kind != 6) {
            return super.toString()
        }
        // target is non-null only while drainQueue is running a task, because it is cleared after
        // each one.
        val runnable = target as Runnable?
        if (runnable != null) {
            sb = StringBuilder()
            sb.append("SequentialExecutorWorker{running=")
            sb.append(runnable)
            sb.append("}")
            result = sb.toString()
        } else {
            sb = StringBuilder()
            sb.append("SequentialExecutorWorker{state=")
            sb.append(ParamHelpers.workerStateName((payload as SerialExecutor).workerState))
            sb.append("}")
            result = sb.toString()
        }
        return result
    }
}
