/*
 * Packs one deferred action into a Runnable whose run() casts the three untyped fields to the
 * types the chosen kind expects, so every constructor call must pair a kind with matching
 * arguments or run() fails at a cast. Kinds 0 to 6 forward the fields to static methods of other
 * classes. Kinds 7 to 11 act on camera control, zoom, preview and session objects. Kinds 12 to 14
 * start purchase queries guarded by CrashGuard, kind 15 removes an observer, and any other kind
 * sends a format-changed analytics event. run() returns nothing, so results leave only through the
 * completers, listeners and shared state carried in the fields.
 */
package app.tasks2

// Outside libraries' internals, whole: every kind of this DispatchRunnable serves InMobi,
// Mintegral, CameraX (focus and metering, zoom, the surface-view preview, session callbacks), the
// Facebook SDK's purchase logging through the billing library's reflection, Kotlin reflection or
// media3's analytics. No app code constructs it (no call of its four-argument constructor stands in
// the tree). This file stays out of the build.

import analytics.FormatChangedEvent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.ArrayMap
import android.util.Rational
import callbacks.Mapper
import callbacks.Producer
import camera.CaptureBuilder
import camera.FocusAction
import camera.OperationCanceled
import camera.SurfaceRequestHandle
import camera2.CameraController
import camera2.CameraEvent
import camera2.FocusMeteringController
import camera2.FocusResultListener
import camera2.FocusTimeoutTask
import camera2.TriggerCallback
import camera2.ZoomController
import camera2.ZoomHandler
import camera2.ZoomState
import captureoptions.RequestOptions
import futures.Completer
import iap.BillingClientHolder
import iap.BillingClientProxy
import iap.BillingClientProxyV2
import iap.ProductType
import iap.ProxyInvocationHandler
import iap.PurchaseHistoryHandler
import iap.PurchaseListener
import iap.PurchaseQueryCallback
import iap.PurchaseTracker
import iap.Reflection
import logging.LogUtil as Logger
import mediautil.MediaUtil
import observers.StateObserver
import playback.VideoListenerBridge
import preview.SurfaceViewPreview
import app.crash.CrashGuard
import session.SessionStateCallbackWrapper
import surfaces.SurfaceListener
import zoom.ZoomSnapshot
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit

// Runs one of several captured actions; kind selects which one.
class DispatchRunnable(val target: Any?, val arg: Any?, val extra: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> com.inmobi.media.ib_2.a(this.target as com.inmobi.media.ib_2?, this.arg as com.inmobi.media.i1_2?, this.extra as android.content.Context?)
            1 -> com.inmobi.media.ib_2.a(this.target as com.inmobi.media.ib_2?, this.arg as com.inmobi.media.Ej?, this.extra as android.content.Context?)
            2 -> com.inmobi.media.n1_2.a(this.target as com.inmobi.media.n1_2?, this.arg as Producer?, this.extra as Mapper?)
            3 -> com.inmobi.media.n1_2.a(this.target as com.inmobi.media.n1_2?, this.arg as com.inmobi.media.Ej?, this.extra as String?)
            4 -> com.inmobi.media.qq_2.a(this.target as com.inmobi.media.core.config.models.AdConfig.WebAssetCacheConfig?, this.arg as com.inmobi.media.qq_2?, this.extra as android.content.Context?)
            5 -> com.inmobi.media.ub_2.a(this.target as com.inmobi.media.Ej?, this.arg as com.inmobi.media.ub_2?, this.extra as String?)
            6 -> com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.c(this.target as com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2?, this.arg as String?, this.extra)
            // Adds the listener to the callback set's HashSet and maps it to its executor in the
            // ArrayMap. Registering the same listener twice keeps a single set entry, and the
            // later executor replaces the earlier one.
            7 -> { val cs = this.target as CameraController; val ex = this.arg as java.util.concurrent.Executor?; val listener = this.extra as androidx.camera.core.impl.n_2?; val callbackSet = cs.captureCallbackSet; (callbackSet.callbacks as HashSet<Any?>).add(listener); (callbackSet.executors as ArrayMap<Any?, Any?>).put(listener, ex) }
            8 -> {
                // Starts a focus and metering run. When the controller is inactive, the completer
                // fails with OperationCanceled and no state changes. Otherwise the action's AF, AE
                // and AWB points become metering rectangles, measured against the current crop
                // region and an aspect ratio.
                val cs = this.target as FocusMeteringController
                val completer = this.arg as Completer?
                val action = this.extra as FocusAction?
                if (!cs.active) completer!!.setException(OperationCanceled("Camera is not active."))
                else {
                    val rect = (cs.cameraControl.zoomControl.zoomImpl as ZoomHandler).cropRegion()
                    // With no preview aspect ratio set, the crop region's own width and height are
                    // used, so a 4000x3000 crop region gives Rational(4000, 3000).
                    val ratio = if (cs.previewAspectRatio != null) cs.previewAspectRatio else { val rect1 = (cs.cameraControl.zoomControl.zoomImpl as ZoomHandler).cropRegion(); Rational(rect1.width(), rect1.height()) }
                    // A camera whose characteristics report no AF region limit is given a limit of
                    // 0, and the AE and AWB lookups below follow the same rule.
                    val afPoints = action!!.afPoints as List<*>?
                    val afMax = cs.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                    val afRects = cs.meteringRectangles(afPoints, afMax ?: 0, ratio, rect, 1)
                    val aePoints = action.aePoints as List<*>?
                    val aeMax = cs.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                    val aeRects = cs.meteringRectangles(aePoints, aeMax ?: 0, ratio, rect, 2)
                    val awbPoints = action.awbPoints as List<*>?
                    val awbMax = cs.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                    val awbRects = cs.meteringRectangles(awbPoints, awbMax ?: 0, ratio, rect, 4)
                    // When none of the three point lists yields a rectangle, the completer fails
                    // with IllegalArgumentException before any listener, completer or scheduled
                    // task is touched, so an earlier run's state is left as it was.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer!!.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    } else {
                        val control = cs.cameraControl
                        (control.sessionCallback.resultListeners as HashSet<Any?>).remove(cs.focusListener)
                        val running = cs.runningCompleter
                        if (running != null) {
                            running.setException(OperationCanceled("Cancelled by another startFocusAndMetering()"))
                            cs.runningCompleter = null
                        }
                        (cs.cameraControl.sessionCallback.resultListeners as HashSet<Any?>).remove(null)
                        val autoCancel = cs.autoCancelHandle
                        if (autoCancel != null) {
                            autoCancel.cancel(true)
                            cs.autoCancelHandle = null
                        }
                        cs.runningCompleter = completer
                        val empty = FocusMeteringController.EMPTY_RECTANGLES
                        // toArray with the zero-length EMPTY_RECTANGLES array returns that same
                        // shared array when a list is empty, so afArray.size is 0 exactly when no
                        // AF rectangle was produced.
                        val afArray = (afRects as java.util.Collection<*>).toArray(empty)
                        val aeArray = (aeRects as java.util.Collection<*>).toArray(empty)
                        val awbArray = (awbRects as java.util.Collection<*>).toArray(empty)
                        val scheduler = cs.scheduler
                        val sessionControl = cs.cameraControl
                        (sessionControl.sessionCallback.resultListeners as HashSet<Any?>).remove(cs.focusListener)
                        val autoCancel2 = cs.autoCancelHandle
                        if (autoCancel2 != null) {
                            autoCancel2.cancel(true)
                            cs.autoCancelHandle = null
                        }
                        // The pending timeout of an earlier run is cancelled here, before the new
                        // rectangles are stored and a fresh timeout is scheduled below.
                        val timeout = cs.timeoutHandle
                        if (timeout != null) {
                            timeout.cancel(true)
                            cs.timeoutHandle = null
                        }
                        cs.afRects = afArray
                        cs.aeRects = aeArray
                        cs.awbRects = awbArray
                        val sessionUpdate: Long
                        // With AF rectangles, the run starts with focusSuccessful false and AF
                        // auto mode on. Without them, focusSuccessful is true from the start and
                        // AF auto mode is off. Either branch keeps the value updateSessionConfig
                        // returns and hands it to the new FocusResultListener.
                        if (afArray.size > 0) {
                            cs.afAutoMode = true
                            cs.focusSuccessful = false
                            sessionUpdate = sessionControl.updateSessionConfig()
                            if (cs.active) {
                                // Trigger AF once on a repeating request with AE forced on.
                                val builder = CaptureBuilder()
                                builder.template = cs.template
                                builder.repeating = true
                                val options = androidx.camera.core.impl.l1_2.d()
                                // An AF trigger value of 1 is
                                // CaptureRequest.CONTROL_AF_TRIGGER_START. The AE mode option is
                                // added at HIGH_PRIORITY_REQUIRED, using the mode supportedAeMode
                                // picks from the camera's characteristics.
                                options.m(RequestOptions.optionFor(CaptureRequest.CONTROL_AF_TRIGGER), 1)
                                val aeMode = CameraController.supportedAeMode(cs.cameraControl.characteristics, 1)
                                options.l(RequestOptions.optionFor(CaptureRequest.CONTROL_AE_MODE), androidx.camera.core.impl.r0_2.HIGH_PRIORITY_REQUIRED, aeMode)
                                builder.addOptions(RequestOptions(androidx.camera.core.impl.r1_2.a(options), 25))
                                builder.addCallback(TriggerCallback())
                                // The trigger request is submitted only while the controller is
                                // still active, whereas the session config was updated in either
                                // case.
                                cs.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
                            }
                        } else {
                            cs.afAutoMode = false
                            cs.focusSuccessful = true
                            sessionUpdate = sessionControl.updateSessionConfig()
                        }
                        cs.afState = 0
                        // afSupported is true only when supportedAfMode(1) returns 1 itself; any
                        // other returned value makes it false.
                        val afSupported = sessionControl.supportedAfMode(1) == 1
                        val listener = FocusResultListener(cs, afSupported, sessionUpdate)
                        cs.focusListener = listener
                        sessionControl.addResultListener(listener)
                        // Each run bumps focusCounter and gives the new value to every
                        // FocusTimeoutTask it schedules, so each task carries the number of the
                        // run that created it.
                        val counter = cs.focusCounter + 1L
                        cs.focusCounter = counter
                        val unit = TimeUnit.MILLISECONDS
                        cs.timeoutHandle = scheduler.schedule(FocusTimeoutTask(cs, counter, 0), 5000L, unit)
                        val cancelAfter = action.autoCancelMillis
                        // The timeout task runs 5000 ms after the start. An auto-cancel task is
                        // added only for a positive autoCancelMillis: with 3000 it runs at 3000 ms
                        // alongside the 5000 ms timeout, and with 0 or less none is scheduled.
                        if (cancelAfter > 0L) {
                            cs.autoCancelHandle = scheduler.schedule(FocusTimeoutTask(cs, counter, 1), cancelAfter, unit)
                        }
                    }
                }
            }
            // Zoom request. On an inactive camera, the zoom state is reset to ratio 1.0 and
            // snapshotted under its own lock, the snapshot is posted, and the completer fails. On
            // an active camera, the requested ratio goes to the zoom handler together with the
            // completer, and the session config is then refreshed.
            9 -> { val cs = this.target as ZoomController; val completer = this.arg as Completer?; val builder = this.extra as ZoomSnapshot?; if (!cs.active) { cs.postState(synchronized(cs.zoomState as ZoomState) { (cs.zoomState as ZoomState).setRatio(1.0f); ZoomSnapshot.of(cs.zoomState as ZoomState) }); completer!!.setException(OperationCanceled("Camera is not active.")) } else { (cs.zoomImpl as ZoomHandler).setZoomRatio(builder!!.ratio, completer); (cs.cameraControl as CameraController).updateSessionConfig() } }
            // Surface request for the surface-view preview. After reset, a surface already marked
            // as provided clears that mark, declines this request and completes its surface
            // completer with null. Otherwise the request, listener and resolution are stored with
            // requestHandled false. If tryToComplete returns false, the holder is resized to the
            // resolution, so a 1920x1080 request calls setFixedSize(1920, 1080).
            10 -> { val cs = this.target as SurfaceViewPreview; val request = this.arg as SurfaceRequestHandle?; val callback = this.extra as SurfaceListener?; val rvp = cs.surfaceCallback; rvp.reset(); if (rvp.surfaceProvided) { rvp.surfaceProvided = false; request!!.decline(); request.surfaceCompleter.complete(null) } else { rvp.request = request; rvp.listener = callback; val size = request!!.resolution; rvp.targetSize = size; rvp.requestHandled = false; if (!rvp.tryToComplete()) { Logger.debug("SurfaceViewImpl"); rvp.owner.surfaceView.holder.setFixedSize(size.width, size.height) } } }
            11 -> (this.target as SessionStateCallbackWrapper).delegate.onSurfacePrepared(this.arg as android.hardware.camera2.CameraCaptureSession, this.extra as android.view.Surface)
            // Skipped entirely while CrashGuard reports PurchaseTracker disabled. Otherwise
            // subscription purchases are queried on the holder's BillingClientHolder, and any
            // Throwable, a null holder included, goes to CrashGuard.handle instead of escaping
            // run().
            12 -> { val sv = this.target as kotlin.jvm.internal.b0_2?; val token = this.arg as PurchaseListener?; val ctx = this.extra as android.content.Context?; if (!CrashGuard.isDisabled(PurchaseTracker::class.java)) { try { (sv!!.element as BillingClientHolder).queryPurchases(ProductType.SUBS, PurchaseQueryCallback(token, ctx, 1)) } catch (th: Throwable) { CrashGuard.handle(PurchaseTracker::class.java, th) } } }
            // Builds a dynamic proxy of listenerInterface whose calls go to a
            // PurchaseHistoryHandler holding the product type and completion. It then reflectively
            // calls queryMethod with the client, the type name and that proxy. A failure while
            // reading the client is reported against this proxy instance, and the call goes ahead
            // with null in the client's place; any other failure is reported against the class.
            13 -> { val cs = this.target as BillingClientProxy?; val token = this.arg as ProductType?; val completion = this.extra as Runnable?; if (!CrashGuard.isDisabled(BillingClientProxy::class.java)) { try { val cls = cs!!.listenerInterface; val proxy = java.lang.reflect.Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), PurchaseHistoryHandler(cs, token, completion)); val settings = cs.clientClass; val k = cs.queryMethod; val method = if (CrashGuard.isDisabled(cs)) null else try { cs.client } catch (th: Throwable) { CrashGuard.handle(cs, th); null }; Reflection.invokeMethod(settings, method, k, token!!.typeName(), proxy) } catch (th: Throwable) { CrashGuard.handle(BillingClientProxy::class.java, th) } } }
            // Follows the same pattern as the previous kind, but the query parameters are built
            // reflectively first: newBuilderMethod on paramsClass, then setProductTypeMethod with
            // the type name, then buildMethod. If any of those steps throws, or CrashGuard has
            // disabled this instance, the query is still invoked with null parameters.
            14 -> { val cs = this.target as BillingClientProxyV2?; val token = this.arg as ProductType?; val completion = this.extra as Runnable?; if (!CrashGuard.isDisabled(BillingClientProxyV2::class.java)) { try { val cls = cs!!.listenerInterface; val proxy = java.lang.reflect.Proxy.newProxyInstance(cls.classLoader, arrayOf(cls), ProxyInvocationHandler(cs, arrayOf(token, completion), 1)); val settings = cs.clientClass; val q = cs.queryMethod; val s = if (CrashGuard.isDisabled(cs)) null else try { cs.client } catch (th: Throwable) { CrashGuard.handle(cs, th); null }; val k = cs.paramsBuilderClass; val queryParams = if (CrashGuard.isDisabled(cs)) null else try { val config = cs.paramsClass; Reflection.invokeMethod(k, Reflection.invokeMethod(k, Reflection.invokeMethod(config, null, cs.newBuilderMethod), cs.setProductTypeMethod, token!!.typeName()), cs.buildMethod) } catch (th: Throwable) { CrashGuard.handle(cs, th); null }; Reflection.invokeMethod(settings, s, q, queryParams, proxy) } catch (th: Throwable) { CrashGuard.handle(BillingClientProxyV2::class.java, th) } } }
            15 -> { val cs = this.target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.o0_2; val key = this.arg as CameraEvent?; val listener = this.extra as StateObserver?; Objects.toString(key); cs.a.remove(listener) }
            else -> { val l = this.target as VideoListenerBridge; val player = this.arg as androidx.media3.common.b_2?; val duration = this.extra as androidx.media3.exoplayer.h_2?; val owner = l.owner; val e0 = MediaUtil.DESCRIPTION; val s = owner.a; s.R = player; val r = s.r; val p = r.currentEventTime(); r.sendEvent(p, 1017, FormatChangedEvent(p, player, duration, 0)) }
        }
    }
}
