/*
 * Runs one of several background jobs on a thread, chosen by the integer kind and fed by six
 * untyped fields that each branch casts back to the types it needs. Kind 0 downloads a URL over
 * HTTP into memory and passes the bytes to a decode callback, or passes any exception to an error
 * callback. Kind 1 starts foreground work for a work spec and then completes a ResultFuture. Kind
 * 2 records a media browse subscription. Kind 3 returns trigger URIs. Kind 4 and the default kind
 * query conditional properties. Kind 4 hands its result to a waiting thread through an
 * AtomicReference, and the default kind hands it to a finish handler.
 */
package com.opensource.svgaplayer

// Outside libraries' internals, whole: one of the SVGA player's parse callbacks, with WorkManager
// and Play-services internals folded in. No app code constructs it; the player's stand-in in stubs/
// parses by itself. This file stays out of the build.

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import androidx.media.MediaBrowserServiceCompat
import androidx.work.ForegroundInfo
import app.ads.events.JzVideoListener
import app.ads.events.LoadMoreOnError
import app.ads.events.LoginFinishHandler
import app.ads.events.NoopSuccessRoutine
import app.ads.events.UnlockFinishHandler
import app.dispatch.MiscHelpers
import com.google.android.gms.internal.measurement.zzcu
import com.google.android.gms.measurement.internal.zzr
import com.nornelix.daqiandy.ui.web.FragmentRationaleHandler
import com.nornelix.daqiandy.ui.web.TaggedHolder
import compat.Pair
import foreground.ForegroundIntents
import futures.Cancellation
import futures.ResultFuture
import kotlin.jvm.internal.Ref
import media.ConnectionRecord
import navigation.LiveTvNavigator
import specs.WorkSpecDao
import util.WorkProcessor
import workers.ForegroundUpdater
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Because every field is typed Any?, an argument placed in the wrong slot fails with
 * ClassCastException only when run() reaches that branch, not at construction.
 */
class BackgroundTask : Runnable {
    /**
     * Cast per branch: a Ref.BooleanRef cancel flag for kind 0, ForegroundInfo for kind 1, an
     * IBinder for kind 2, a Bundle for kind 3, a String for kind 4 and a zzr? for the default
     * branch.
     */
    @JvmField
    val state: Any?
    @JvmField
    val kind: Int

    /**
     * Cast per branch: the StreamDecodeCallback for kind 0, a Context for kind 1, the subscription
     * Bundle for kind 2, a NoopSuccessRoutine for kind 3, a zzr? for kind 4 and a zzcu? event for
     * the default branch.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val target: Any?
    @JvmField
    val key: Any?

    constructor(descriptor: Any?, cursor: Any?, connection: Any?, entry: Any?, args: Serializable?, position: Int) {
        // The two constructors fill the fields in different orders: here the first argument
        // becomes target and the Serializable becomes owner.
        this.kind = position
        this.target = descriptor
        this.key = cursor
        this.state = connection
        this.payload = entry
        this.owner = args
    }

    /**
     * Here the first argument becomes owner and the second becomes target, so callers must match
     * the branch's casts to this mapping.
     */
    constructor(handler: Any?, lock: Any?, state: Any?, tail: Any?, task: Any?, index: Int) {
        this.kind = index
        this.owner = handler
        this.target = lock
        this.key = state
        this.state = tail
        this.payload = task
    }

    override fun run() {
        // kind selects the task; the stored arguments mean something different for each one
        when (this.kind) {
            0 -> {
                // The flag is read through the shared Ref on every loop pass, so setting element
                // to true elsewhere stops the copy.
                val descriptor = this.state as Ref.BooleanRef?
                val connection = this.key as URL?

                var openedConnection: HttpURLConnection? = null
                try {
                    val rawConnection = connection!!.openConnection()
                    // A non-HTTP connection, such as one for a file: URL, makes the task return
                    // with neither callback called; HTTPS still passes, because its connection
                    // class extends HttpURLConnection.
                    val remoteConnection = if (rawConnection is HttpURLConnection) rawConnection else return
                    // Assigned before connect() so that the finally block can disconnect even when
                    // connecting throws.
                    openedConnection = remoteConnection
                    // The 20000 ms limit applies to connecting and to each read.
                    remoteConnection.setConnectTimeout(20000)
                    remoteConnection.setReadTimeout(20000)
                    remoteConnection.setRequestMethod("GET")
                    remoteConnection.setRequestProperty("Connection", "close")
                    remoteConnection.connect()
                    remoteConnection.getInputStream().use { inputStream ->
                        ByteArrayOutputStream().use { outputStream ->
                            val buffer = ByteArray(4096)

                            // stops early once the download has been cancelled
                            while (!descriptor!!.element) {
                                // Each read returns at most 4096 bytes, so a 10000-byte body needs
                                // at least three reads (4096, 4096, 1808) before read returns -1.
                                val count = inputStream.read(buffer, 0, 4096)
                                if (count == -1) {
                                    break
                                }

                                outputStream.write(buffer, 0, count)
                            }

                            // Checked again so that a cancel during the last read skips decoding;
                            // the callback gets the whole body from memory, not the live socket.
                            if (!descriptor.element) {
                                ByteArrayInputStream(outputStream.toByteArray()).use { bytesInputStream ->
                                    (this.payload as StreamDecodeCallback).invoke(bytesInputStream)
                                }
                            }
                        }
                    }
                } catch (throwable: Exception) {
                    throwable.message
                    // Any Exception from opening, reading or the decode callback itself reaches
                    // the error callback in owner; the return still runs the finally block.
                    throwable.printStackTrace()
                    (this.owner as ErrorCallback).invoke(throwable)
                    return
                } finally {
                    // Runs on success, failure and cancel alike; after a successful response the
                    // error stream is normally null, so only disconnect acts.
                    openedConnection?.errorStream?.close()
                    openedConnection?.disconnect()
                }
            }
            1 -> {
                try {
                    // If the future already holds a Cancellation, the foreground step is skipped
                    // and the future is simply completed with null.
                    val totalCount = (this.target as ResultFuture<Any?>).value as? Cancellation
                    if (totalCount == null) {
                        val row = this.key as UUID
                        val lowerBound = row.toString()
                        val schemaCandidate = (this.owner as ForegroundUpdater).workSpecDao
                        val indicator = schemaCandidate as WorkSpecDao
                        val upperBound = indicator.getWorkSpec(lowerBound)
                        // The throw goes to the catch below, so it fails the future rather than
                        // escaping run().
                        if (upperBound == null || MiscHelpers.isUnmeteredType(upperBound.state)) {
                            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                        }

                        val buffer = (this.owner as ForegroundUpdater).foregroundProcessor
                        val arrayBuffer = this.state as ForegroundInfo?
                        val internalWorkProcessor = buffer as WorkProcessor
                        // The processor is told first, then a notify intent is sent to the
                        // service, with the spec's generational id and the same ForegroundInfo.
                        internalWorkProcessor.startForeground(lowerBound, arrayBuffer)
                        (this.payload as Context).startService(ForegroundIntents.createNotifyIntent(this.payload as Context, LiveTvNavigator.generationalId(upperBound), this.state as ForegroundInfo?))
                    }

                    (this.target as ResultFuture<Any?>).set(null)
                    return
                } catch (error: Throwable) {
                    (this.target as ResultFuture<Any?>).setException(error)
                }
            }
            2 -> {
                // The Messenger's binder is the key into the service's record map; with no record
                // for it, this branch does nothing.
                val connection = (this.target as TaggedHolder).value
                val messengerBinder = (connection as Messenger).getBinder()
                val owner = this.owner as FragmentRationaleHandler
                val callback = owner.service as MediaBrowserServiceCompat
                val callbackBinder = callback.d.get(messengerBinder) as ConnectionRecord?
                if (callbackBinder != null) {
                    // Maps each subscription id to a list of (binder, options) pairs; a missing id
                    // gets a fresh list, which is why put() follows the add.
                    val changeFetcher = callbackBinder.subscriptions as HashMap<String?, MutableList<Pair>?>
                    val delegate = owner.service as MediaBrowserServiceCompat
                    val id = this.key as String?
                    val callbackBinderAlt = this.state as IBinder?
                    val optionsAlt = this.payload as Bundle?
                    val transaction = changeFetcher[id] ?: ArrayList()

                    // an equal subscription for the same binder is already registered
                    for (operation in transaction) {
                        // Binders are compared by identity, not equality.
                        if (callbackBinderAlt === operation.first) {
                            val expected = optionsAlt
                            val actual = operation.second as Bundle?
                            if (expected === actual || if (expected == null) {
                                    actual!!.getInt("android.media.browse.extra.PAGE", -1) == -1 && actual.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                } else if (actual == null) {
                                    expected.getInt("android.media.browse.extra.PAGE", -1) == -1 && expected.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
                                } else {
                                    expected.getInt("android.media.browse.extra.PAGE", -1) == actual.getInt("android.media.browse.extra.PAGE", -1) && expected.getInt("android.media.browse.extra.PAGE_SIZE", -1) == actual.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                                }) {
                                // Returning here keeps a binder from holding two equal
                                // subscriptions under one id.
                                return
                            }
                        }
                    }

                    transaction.add(Pair(callbackBinderAlt, optionsAlt))
                    changeFetcher.put(id, transaction)
                    if (optionsAlt == null) {
                        delegate.b()
                    } else {
                        delegate.b()
                    }

                    // Reached whenever b() returns normally; the message names the record's
                    // packageName and the subscription id.
                    throw IllegalStateException("onLoadChildren must call detach() or sendResult() before returning for package=" + callbackBinder.packageName + " id=" + id)
                }
            }
            3 -> {
                val owner = this.target as LoadMoreOnError
                val row = this.key as zzr?
                val connection = this.state as Bundle?
                val callback = this.payload as NoopSuccessRoutine
                val deeplink = this.owner as String?
                val indexBuilder = owner.worker
                // prepare() runs before the trigger URIs are read from the worker.
                indexBuilder.prepare()
                val cachedSchema = indexBuilder.getTriggerUris(connection, row)

                // A RemoteException from handing back the URIs is logged under the owner string
                // and not rethrown; other exceptions propagate out of run().
                try {
                    callback.zze(cachedSchema)
                } catch (error: RemoteException) {
                    indexBuilder.logger().error.log(deeplink, error, "Failed to return trigger URIs for app")
                }
            }
            4 -> {
                // The AtomicReference is both the result slot and the monitor; notify() in the
                // finally block requires holding this lock.
                val connection = this.target as AtomicReference<Any?>
                synchronized(connection) {
                    try {
                        val handler = this.owner as UnlockFinishHandler
                        val cursor = handler.service
                        if (cursor != null) {
                            if (TextUtils.isEmpty(null)) {
                                val songInfo = this.payload as zzr?
                                val query = this.key as String?
                                val targetTable = this.state as String?
                                val droppedTotal = cursor.getConditionalProperties(query, targetTable, songInfo)
                                // The waiter reads the list from the reference once it is
                                // notified.
                                connection.set(droppedTotal)
                            } else {
                                val artistId = this.key as String?
                                val artistName = this.state as String?
                                val existingColumns = cursor.getConditionalPropertiesByApp(null, artistId, artistName)
                                connection.set(existingColumns)
                            }

                            // Marks the connection active only after a successful query.
                            handler.markActive()
                        } else {
                            val logger = (handler.host as JzVideoListener).logger
                            JzVideoListener.checkLogger(logger)
                            val event = this.key as String?
                            val ignored = this.state as String?
                            logger.error.logDetails("(legacy) Failed to get conditional properties; not connected to service", null, event, ignored)
                            // An empty list, not null, tells the waiter that no service was
                            // connected.
                            connection.set(Collections.emptyList<Any?>())
                        }
                    } catch (error: RemoteException) {
                        val errorLogger = ((this.owner as UnlockFinishHandler).host as JzVideoListener).logger
                        JzVideoListener.checkLogger(errorLogger)
                        val event = this.key as String?
                        errorLogger.error.logDetails("(legacy) Failed to get conditional properties; remote exception", null, event, error)
                        // A remote failure also yields an empty list; other exceptions skip set(),
                        // but the finally block still notifies.
                        connection.set(Collections.emptyList<Any?>())
                    } finally {
                        // wakes the thread waiting for the result
                        (connection as java.lang.Object).notify()
                    }
                }
                return
            }
            else -> {
                val eventType = this.payload as zzcu?
                val droppedCount = this.key as String?
                val dedupKey = this.target as String?
                val source = this.owner as UnlockFinishHandler
                // Starts empty and stays empty when the service is missing or the call throws
                // RemoteException.
                val droppedRowsBatch = ArrayList<Any?>()

                try {
                    val grandOwner = source.service
                    if (grandOwner != null) {
                        val queryKey = this.state as zzr?
                        val rows = grandOwner.getConditionalProperties(dedupKey, droppedCount, queryKey)
                        // Raw rows are converted before being added, and markActive follows only a
                        // successful fetch.
                        droppedRowsBatch.addAll(LoginFinishHandler.convertResults(rows))
                        source.markActive()
                    } else {
                        val errorCount = (source.host as JzVideoListener).logger
                        JzVideoListener.checkLogger(errorCount)
                        errorCount.error.log(dedupKey, droppedCount, "Failed to get conditional properties; not connected to service")
                    }

                    // This return, like the one in the catch, still runs the finally block, so
                    // delivery happens once per run.
                    return
                } catch (error: RemoteException) {
                    val errorRef = (source.host as JzVideoListener).logger
                    JzVideoListener.checkLogger(errorRef)
                    errorRef.error.logDetails("Failed to get conditional properties; remote exception", dedupKey, droppedCount, error)
                    return
                } finally {
                    // the collected results are always delivered, even when empty
                    val finishHandler = (source.host as JzVideoListener).finishHandler
                    JzVideoListener.checkFinishHandler(finishHandler)
                    // Delivered together with the payload event, so the receiver can match the
                    // list to its request.
                    finishHandler.deliverResults(eventType, droppedRowsBatch)
                }
            }
        }
    }
}
