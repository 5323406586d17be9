package app.dispatch4

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.mediarouter.media.MediaRouteProviderService
import app.analytics.CollectorEvent
import app.camera.InputSurfaceCloser
import app.camera.OutputSurface
import app.camera.SurfaceProcessor
import app.capture.FrameRequest
import app.capture.OutputEvent
import app.codeless.CodelessEvents
import app.codeless.IndexRequests
import app.codeless.TreeIndexer
import app.constraints.StateTracker
import app.crash.CrashGuard
import app.drm.SessionReference
import app.dualcamera.DualProcessor
import app.dualcamera.SurfaceCloser
import app.events.EventLogger
import app.events.TokenStore
import app.fn.NoArgFunction
import app.future.CancelledState
import app.gl.GlChecks
import app.hls.PlaylistLoader
import app.mediaroute.ClientRecord
import app.output.OutputCloseHandler
import app.priority.SendPriority
import app.report.ReportSender
import app.sdk.SdkConfig
import app.source.PeriodId
import app.support2.AppUtils
import app.task4.TaskFuture
import app.transport.TransportHub
import app.transport.TransportTarget
import app.events.ResultConsumer
import app.viewwatch.InputWatcher
import app.work.WorkStopper
import app.workmodel.WorkKey
import com.nornelix.daqiandy.ui.localplay.SwitchTaskCallback
import com.nornelix.daqiandy.ui.login.fragment.email.TaskDispatcher
import com.nornelix.daqiandy.ui.web.TaggedHolder
import com.inmobi.ads.InMobiBanner
import com.vungle.ads.internal.persistence.FilePreferences
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import util.WorkListener
import util.WorkProcessor
import util.WorkToken
import util.WorkerWrapper

/**
 * The kinds of [TaskRunner] that only libraries' own code creates (media3, coroutines' select,
 * ad SDKs, WorkManager, CameraX, the media router, codeless events...), moved out of TaskRunner,
 * which the app constructs only with kind 2. This file stays out of the build.
 */
class TaskRunnerLibraryInternals(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind not listed below, including negatives and values above 28, falls to the else
        // branch.
        when (kind) {
            0 -> {
                val dispatcher = target as AudioEventDispatcher
                synchronized(argument as androidx.media3.exoplayer.g_2) {}
                val player = dispatcher.listener
                val collector = player.a.r
                collector.sendEvent(
                    collector.eventTimeFor(collector.periodTracker.readingPeriod as PeriodId),
                    1013,
                    CollectorEvent(4)
                )
            }
            1 -> {
                val holder = target as TaggedHolder
                val continuation = argument as AdUnlockContinuation
                val dispatcher = (holder.owner as ContentLanguageTask).eventDispatcher
                val handler = dispatcher.handler
                // Without a handler the task is not posted and nothing else runs.
                handler?.post(DispatchTask(dispatcher, continuation, 6))
            }
            3 -> {
                val select = target as kotlinx.coroutines.selects.i_2
                val registration = argument as kotlinx.coroutines.selects.b_2
                (select as kotlinx.coroutines.selects.h_2).j(registration, Unit)
            }
            4 -> com.vungle.ads.internal.load.c_2.a(
                target as com.vungle.ads.internal.load.i_2,
                argument as com.vungle.ads.internal.model.b_2
            )
            5 -> com.vungle.ads.internal.load.k.a(target as com.vungle.ads.internal.load.l, argument as Throwable)
            6 -> {
                val reference = target as SessionReference
                val format = argument as androidx.media3.common.b_2
                val manager = reference.manager
                // Nothing is acquired, and the reference is not tracked, once it is released or
                // while the prepare count is zero.
                if (manager.prepareCount != 0 && !reference.released) {
                    // With a nonzero prepare count the playback looper must be set; a null looper
                    // throws here.
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquire(looper, reference.eventDispatcher, format, false)
                    manager.references.add(reference)
                }
            }
            7 -> {
                val processor = target as WorkProcessor
                val id = argument as WorkKey
                // Listener callbacks run while the processor lock is held, so the list cannot
                // change during the loop.
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<WorkListener>) {
                        listener.onExecuted(id, false)
                    }
                }
            }
            8 -> {
                val wrapper = target as WorkerWrapper
                val pending: Future<*> = argument as TaskFuture<*>
                // The pending future is cancelled, with interruption, only when the wrapper's own
                // future is already cancelled.
                if (wrapper.future.value is CancelledState) {
                    pending.cancel(true)
                }
            }
            9 -> (target as com.smartdigimkt.c4.b_2).g(argument as String)
            10 -> (target as com.smartdigimkt.c4.t_2).a(argument as Runnable)
            11 -> {
                val processor = target as SurfaceProcessor
                val output = argument as OutputSurface
                // The close handler is built with the same processor and output, so closing the
                // surface routes back to this processor.
                val surface = output.surfaceFor(processor.executor, OutputCloseHandler(processor, output, 1))
                processor.renderer.h(surface)
                // The surface is kept keyed by its output so it can be found again when that
                // output closes.
                processor.outputSurfaces.put(output, surface)
            }
            12 -> {
                val processor = target as SurfaceProcessor
                val request = argument as FrameRequest
                processor.inputCount++
                val renderer = processor.renderer
                // The renderer must be initialized and this must run on its GL thread before a
                // SurfaceTexture is built on its texture name.
                GlChecks.checkInitialized(renderer.b as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.d as Thread)
                val textureName = renderer.a
                val texture = SurfaceTexture(textureName)
                val size = request.resolution
                // The producer's buffers take the requested resolution, e.g. a 1920x1080 request
                // gives 1920x1080 frames.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val executor = processor.executor
                request.addTransformListener(executor, SwitchTaskCallback(processor, request, 17))
                request.provideSurface(surface, executor, InputSurfaceCloser(processor, request, texture, surface))
                texture.setOnFrameAvailableListener(processor, processor.handler)
            }
            13 -> {
                // The consumer is read from the reference when this task runs, so whichever
                // consumer is set at that moment gets the event.
                val output = target as OutputSurface
                ((argument as AtomicReference<*>).get() as ResultConsumer<Any?>).accept(OutputEvent(output))
            }
            14 -> {
                val loader = target as PlaylistLoader
                val uri = argument as Uri
                loader.loadPending = false
                loader.loadNow(uri)
            }
            15 -> {
                val stopper = target as WorkStopper
                val token = argument as WorkToken
                (stopper.launcher as kotlin.reflect.jvm.internal.impl.serialization.deserialization.OaidLookup).F(token, 3)
            }
            16 -> {
                val view = target as View
                val watcher = argument as InputWatcher
                // When the class is guarded the watcher is skipped entirely; views that are not
                // EditText are ignored.
                if (!CrashGuard.isGuarded(InputWatcher::class.java)) {
                    try {
                        if (view is EditText) {
                            watcher.watch(view)
                        }
                    } catch (throwable: Throwable) {
                        // Any throwable from watching is reported instead of escaping the
                        // runnable.
                        CrashGuard.reportCrash(InputWatcher::class.java, throwable)
                    }
                }
            }
            17 -> FilePreferences.a(target as File, argument as HashMap<String, Any>)
            18 -> {
                val processor = target as DualProcessor
                val request = argument as FrameRequest
                processor.inputCount++
                val renderer = processor.renderer
                val primary = request.primary
                val size = request.resolution
                GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                GlChecks.checkGlThread(renderer.glThread as Thread)
                val textureName = if (primary) renderer.primaryTextureName else renderer.secondaryTextureName
                val texture = SurfaceTexture(textureName)
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                request.provideSurface(surface, processor.executor, SurfaceCloser(processor, texture, surface))
                // Only the secondary texture gets the frame-available listener; the primary
                // texture is stored without one.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }
            19 -> {
                val processor = target as DualProcessor
                val output = argument as OutputSurface
                val surface = output.surfaceFor(processor.executor, OutputCloseHandler(processor, output, 2))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            20 -> (target as AppUtils).onTypefaceChanged(argument as Typeface)
            21 -> {
                val record = target as ClientRecord
                val routeId = argument as String
                // Only a controller that was actually removed triggers a message; an unknown or
                // repeated route id does nothing.
                if (record.controllers.remove(routeId) != null) {
                    val descriptor = record.service.provider.state.descriptor
                    // With no descriptor yet, no update is sent to the client.
                    if (descriptor != null) {
                        MediaRouteProviderService.e(record.messenger, 5, 0, 0, record.descriptorBundle(descriptor), null)
                    }
                }
            }
            22 -> (target as ResultConsumer<Any?>).accept(argument as ArrayList<*>)
            23 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // When guarded, the event is dropped without logging.
                if (!CrashGuard.isGuarded(CodelessEvents::class.java)) {
                    try {
                        val context = SdkConfig.getContext()
                        EventLogger(context, null).logEvent(parameters, eventName)
                    } catch (throwable: Throwable) {
                        CrashGuard.reportCrash(CodelessEvents::class.java, throwable)
                    }
                }
            }
            24 -> {
                val indexer = target as TreeIndexer
                val task = argument as TaskDispatcher
                if (!CrashGuard.isGuarded(TreeIndexer::class.java)) {
                    try {
                        // The previous timer is cancelled first so this indexer is left with only
                        // the timer created below.
                        indexer.timer?.cancel()
                        // Clearing the stored digest means the next tree hashed in kind 25 never
                        // matches it, so the first run after rescheduling always sends.
                        indexer.previousDigest = null
                        val timer = Timer()
                        // The task runs at once, then every 1000 ms; at a fixed rate, late runs
                        // are caught up rather than skipped.
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                        indexer.timer = timer
                    } catch (e: Exception) {
                        // scheduling failures are ignored
                    } catch (throwable: Throwable) {
                        // Exceptions are swallowed by the clause above, so only Errors and other
                        // non-Exception throwables reach the crash report.
                        CrashGuard.reportCrash(TreeIndexer::class.java, throwable)
                    }
                }
            }
            25 -> {
                val tree = target as String
                val indexer = argument as TreeIndexer
                if (!CrashGuard.isGuarded(TreeIndexer::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        var digest: String? = null
                        // A missing MD5 provider is not an error here; the digest stays null and
                        // the change check is skipped.
                        val hash = try {
                            MessageDigest.getInstance("MD5")
                        } catch (e: NoSuchAlgorithmException) {
                            null
                        }
                        if (hash != null) {
                            hash.update(bytes)
                            val hashed = hash.digest()
                            val builder = StringBuilder()
                            for (value in hashed) {
                                // Each byte becomes two lowercase hex digits, high nibble first;
                                // masking with 0xf keeps negative bytes correct, e.g. byte -1
                                // gives 15 and 15, so "ff". MD5's 16 bytes yield 32 characters.
                                builder.append(Integer.toHexString(value.toInt() shr 4 and 0xf))
                                builder.append(Integer.toHexString(value.toInt() and 0xf))
                            }
                            digest = builder.toString()
                        }
                        val token = TokenStore.current()
                        // only send when the tree changed since the last upload
                        if (digest == null || digest != indexer.previousDigest) {
                            // A null digest, when MD5 is unavailable, never equals the stored one,
                            // so the request is sent every time; the digest goes along with the
                            // request.
                            indexer.processRequest(IndexRequests.build(tree, token, SdkConfig.getAppId()), digest)
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.reportCrash(TreeIndexer::class.java, throwable)
                    }
                }
            }
            26 -> com.vungle.ads.internal.platform.c_2.a(
                target as com.vungle.ads.internal.platform.c_2,
                argument as ResultConsumer<String>
            )
            27 -> {
                val sender = target as ReportSender
                val latch = argument as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = SendPriority.HIGHEST
                    val transportTarget = (transport.context as TransportTarget).withPriority(priority)
                    TransportHub.getInstance().uploader.upload(transportTarget, 1)
                } catch (e: Exception) {
                    // upload failures are ignored; the latch is released regardless
                }
                // This sits outside the try, so a waiting thread is released even when the upload
                // throws an Exception.
                latch.countDown()
            }
            28 -> InMobiBanner.a(target as InMobiBanner, argument as NoArgFunction<Unit>)
            else -> {
                val listeners = target as List<androidx.work.impl.constraints.controllers.c_2>
                val tracker = argument as StateTracker
                for (listener in listeners) {
                    listener.a(tracker.currentState)
                }
            }
        }
    }
}
