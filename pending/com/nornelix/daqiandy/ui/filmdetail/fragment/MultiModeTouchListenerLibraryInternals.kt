package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.camera.core.FocusMeteringAction
import com.king.logx.LogX
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import gesture.GestureState
import gesture.GestureUpdate
import app.input.NumberUtil
import scan.CameraScanController
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sqrt

/**
 * The library kinds' code moved out of [MultiModeTouchListener], which the app never constructs:
 * the ad SDKs' web view and overlay touches and the scanner's camera tap-to-focus and pinch
 * zoom. It stays out of the build.
 */
class MultiModeTouchListenerLibraryInternals(val target: Any, val mode: Int) : View.OnTouchListener {
   override fun onTouch(v: View, event: MotionEvent): Boolean {
      return when (mode) {
         2 -> {
            AndroidWebViewContainer.a(target as AndroidWebViewContainer, v, event)
         }

         //vungle
         12 -> {
            com.vungle.ads.internal.o1_2.a(target as com.vungle.ads.internal.o1_2, v, event)
         }

         //vungle
         13 -> {
            com.vungle.ads.internal.ui.view.j_2.a(target as com.vungle.ads.internal.ui.view.j_2, v, event)
         }

         else -> {
            // Every mode above 13, and any negative mode, lands here.
            val cameraScan = target as CameraScanController
            // Single finger: detect a short tap and focus on it
            if (event.pointerCount == 1) {
               when (event.action) {
                  MotionEvent.ACTION_DOWN -> {
                     cameraScan.isClickTap = true
                     cameraScan.downX = event.x
                     cameraScan.downY = event.y
                     cameraScan.downTime = System.currentTimeMillis()
                  }

                  MotionEvent.ACTION_UP -> {
                     // A tap counts only if the finger lifts within 150 ms of ACTION_DOWN and
                     // never moved 20 px or more. For example, a press at t=1000 must lift before
                     // t=1150.
                     if (cameraScan.isClickTap && cameraScan.downTime + 150L > System.currentTimeMillis()) {
                        val x = event.x
                        val y = event.y
                        val camera = cameraScan.camera
                        // Camera is null until bound; the tap is then ignored.
                        if (camera != null) {
                           val point = cameraScan.previewView.meteringPointFactory.createPoint(x, y)
                           val action = FocusMeteringAction.Builder(point).build()
                           // Focus starts only when the camera reports the action as supported.
                           if (camera.cameraInfo.isFocusMeteringSupported(action)) {
                              camera.cameraControl.startFocusAndMetering(action)
                              LogX.d("startFocusAndMetering: %f, %f", x, y)
                           }
                        }
                     }
                  }

                  MotionEvent.ACTION_MOVE -> {
                     if (cameraScan.isClickTap) {
                        val dx = cameraScan.downX - event.x
                        val dy = cameraScan.downY - event.y
                        // Moving 20 px or more from the down point cancels the tap. For example,
                        // dx=12 and dy=16 gives exactly 20.
                        if (sqrt(dy * dy + dx * dx) >= 20f) {
                           cameraScan.isClickTap = false
                        }
                     }
                  }

                  MotionEvent.ACTION_CANCEL -> cameraScan.isClickTap = false
               }
            }

            // Pinch-to-zoom tracking
            val detector = cameraScan.zoomDetector
            val spanSlop = detector.spanSlop
            val listener = detector.listener
            val actionMasked = event.actionMasked
            if (detector.quickScaleEnabled) {
               detector.gestureDetector.onTouchEvent(event)
            }
            val pointerCount = event.pointerCount
            val isStylusButtonDown = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
            // Anchored mode 2 is entered by the stylus button; releasing the button ends it.
            val anchoredScaleCancelled = detector.anchoredScaleMode == 2 && !isStylusButtonDown
            val streamComplete = actionMasked == MotionEvent.ACTION_UP ||
               actionMasked == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled
            // A new DOWN or the end of the stream closes any gesture in progress with a final
            // onGesture. At stream end it returns without computing a span.
            if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
               if (detector.inProgress) {
                  detector.calculateScaleFactor()
                  listener.onGesture(GestureState())
                  detector.inProgress = false
                  detector.initialSpan = 0f
                  detector.anchoredScaleMode = 0
               } else if (detector.inAnchoredScaleMode() && streamComplete) {
                  detector.inProgress = false
                  detector.initialSpan = 0f
                  detector.anchoredScaleMode = 0
               }
               if (streamComplete) {
                  return true
               }
            }
            // Holding the stylus button with no gesture running starts anchored scaling at the
            // touch point.
            if (!detector.inProgress && detector.stylusScaleEnabled && !detector.inAnchoredScaleMode() &&
               !streamComplete && isStylusButtonDown
            ) {
               detector.anchorStartX = event.x
               detector.anchorStartY = event.y
               detector.anchoredScaleMode = 2
               detector.initialSpan = 0f
            }
            val configChanged = actionMasked == MotionEvent.ACTION_DOWN ||
               actionMasked == MotionEvent.ACTION_POINTER_UP ||
               actionMasked == MotionEvent.ACTION_POINTER_DOWN || anchoredScaleCancelled
            val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
            // On POINTER_UP the lifting pointer is left out, and the divisor drops by one. For
            // example, with two fingers and one lifting, the average is over 1. This keeps the
            // divisor at least 1.
            val skipIndex = if (pointerUp) event.actionIndex else -1
            val divisor = if (pointerUp) pointerCount - 1 else pointerCount
            val focusX: Float
            val focusY: Float
            if (detector.inAnchoredScaleMode()) {
               focusX = detector.anchorStartX
               focusY = detector.anchorStartY
               // In anchored mode the focus stays at the start point; this records whether the
               // finger is above it.
               detector.eventBeforeOrAboveStart = event.y < focusY
            } else {
               var sumX = 0f
               var sumY = 0f
               for (index in 0 until pointerCount) {
                  if (skipIndex != index) {
                     sumX += event.getX(index)
                     sumY += event.getY(index)
                  }
               }
               focusX = sumX / divisor
               focusY = sumY / divisor
            }
            var devSumX = 0f
            var devSumY = 0f
            for (index in 0 until pointerCount) {
               if (skipIndex != index) {
                  devSumX += abs(event.getX(index) - focusX)
                  devSumY += abs(event.getY(index) - focusY)
               }
            }
            // Span is twice the mean distance from the focus. Fingers at x=100 and x=300 give
            // focus 200 and deviations of 100 each, so spanX is 200, the gap between them.
            val spanX = devSumX / divisor * 2
            val spanY = devSumY / divisor * 2
            // Anchored mode scales on vertical movement only.
            val span = if (detector.inAnchoredScaleMode()) spanY else hypot(spanX, spanY)
            val wasInProgress = detector.inProgress
            NumberUtil.roundToInt(focusX)
            NumberUtil.roundToInt(focusY)
            // A pointer change ends the running gesture, and initialSpan is rebased so the gesture
            // can restart.
            if (!detector.inAnchoredScaleMode() && detector.inProgress && (span < 0 || configChanged)) {
               detector.calculateScaleFactor()
               listener.onGesture(GestureState())
               detector.inProgress = false
               detector.initialSpan = span
            }
            // Rebasing on pointer changes keeps the scale factor from jumping.
            if (configChanged) {
               detector.currSpan = span
               detector.prevSpan = span
               detector.initialSpan = span
            }
            val minSpan = if (detector.inAnchoredScaleMode()) spanSlop else 0
            // Outside anchored mode any span qualifies. The gesture starts once span moves more
            // than spanSlop from initialSpan, or at once if one was running before this event.
            if (!detector.inProgress && span >= minSpan &&
               (wasInProgress || abs(span - detector.initialSpan) > spanSlop)
            ) {
               detector.currSpan = span
               detector.prevSpan = span
               listener.onGesture(GestureState())
               detector.inProgress = true
            }
            if (actionMasked == MotionEvent.ACTION_MOVE) {
               detector.currSpan = span
               if (detector.inProgress) {
                  listener.onGesture(GestureUpdate(detector.calculateScaleFactor()))
               }
               // Each update reports the change since the previous MOVE.
               detector.prevSpan = detector.currSpan
            }
            // The camera branch always consumes the event.
            true
         }
      }
   }
}
