/*
 * One Consumer class serves four unrelated callbacks, chosen by the kind fixed at construction.
 * The type of target depends on kind, and each branch casts both target and the accepted value to
 * match. Kind 0 only checks the main thread against an ImagePipeline, kind 1 pushes rotation
 * updates to every mapped output, kind 2 logs and signals a surface release, and any other kind
 * forwards the result to a ResultCallback.
 */
package app.camera;

import app.capture.SurfaceResult;
import app.capture.TransformationInfo;

import app.effects.RotationTarget;

import app.function.Consumer;

import app.geometry.RotationUtils;

import logging.LogUtil;

import app.pipeline.ImagePipeline;

import app.preview.ResultCallback;

import app.stream.OutputSpec;

import app.support.RotationUpdateTask;
import app.support.SurfaceReleaseListener;

import app.util.AppUtils;

import java.util.Map;
import java.util.Set;

public final class SwitchConsumer implements Consumer {
   public final int kind;
   /**
    * Its expected type depends on kind, and accept casts it without checking.
    */
   public final Object target;

   public SwitchConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch(kind) {
      case 0: {
         ImagePipeline pipeline = (ImagePipeline)target;
         CaptureEvent event = (CaptureEvent)value;
         pipeline.getClass();
         AppUtils.assertMainThread();
         return;
      }
      case 1: {
         Map outputs = (Map)target;
         TransformationInfo info = (TransformationInfo)value;

         for(Map.Entry entry : (Set<Map.Entry>)outputs.entrySet()) {
            // The reported rotation minus the output's base rotation, negated for mirrored
            // outputs: with 90 reported and a base of 180, a plain output gets -90 and a mirrored
            // one 90, before normalization.
            int rotation = info.rotationDegrees - ((OutputSpec)entry.getKey()).baseRotation;
            if (((OutputSpec)entry.getKey()).mirrored) {
               rotation = -rotation;
            }

            int normalized = RotationUtils.normalize(rotation);
            RotationTarget receiver = (RotationTarget)entry.getValue();
            receiver.getClass();
            // Each receiver's update goes through runOnMainThread instead of running on the
            // caller's thread.
            AppUtils.runOnMainThread(new RotationUpdateTask(normalized, -1, 1, receiver));
         }
         return;
      }
      case 2: {
         SurfaceReleaseListener listener = (SurfaceReleaseListener)target;
         SurfaceResult result = (SurfaceResult)value;
         LogUtil.log("SurfaceViewImpl");
         // A null listener is allowed; the release is then only logged.
         if (listener != null) {
            listener.onReleased();
         }
         return;
      }
      default:
         ((ResultCallback)target).onResult((SurfaceResult)value);
      }

   }
}
