/*
 * Queues capture requests and releases them against an image reader's spare capacity; every method
 * except the close callback asserts the main thread first. checkImageReader polls the
 * pendingRequests deque only when the reader has room, failPendingRequests empties the deque and
 * walks a snapshot of the listeners, and onImageClosed only posts a step to the main-thread
 * executor.
 */
package app.camera;

import app.capture.CameraImage;
import app.capture.CaptureException;
import app.capture.CastErrors;
import app.capture.ImageCloseListener;
import app.capture.ImageReaderHolder;

import app.checks.Checks;

import app.config.CaptureSettings;

import androidx.camera.core.impl.f1_2;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;
import com.mbridge.msdk.config.dynamic.utils.MainThreadStep;

import app.pipeline.ImagePipeline;
import app.pipeline.MainThreadExecutors;

import app.util.AppUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class CameraStateController implements ImageCloseListener {
   /**
    * Must be set before checkImageReader runs on an open controller; the getClass call there fails
    * at once on null.
    */
   public info.mqtt.android.service.room.d_2 imageReader;
   public final ArrayDeque pendingRequests = new ArrayDeque();
   public final ArrayList listeners;
   /**
    * When true, checkImageReader returns without touching the reader or the queue.
    */
   public boolean closed = false;

   public CameraStateController(CaptureSettings settings) {
      AppUtils.assertMainThread();
      this.listeners = new ArrayList();
   }

   public final void checkImageReader() {
      AppUtils.assertMainThread();
      if (!this.closed) {
         info.mqtt.android.service.room.d_2 holder = this.imageReader;
         holder.getClass();
         AppUtils.assertMainThread();
         ImagePipeline pipeline = (ImagePipeline)holder.c;
         pipeline.getClass();
         AppUtils.assertMainThread();
         Checks.checkState("The ImageReader is not initialized.", (ImageReaderHolder)pipeline.imageReader != null);
         ImageReaderHolder reader = (ImageReaderHolder)pipeline.imageReader;
         int available;
         // Both counts are read under the reader's lock so the difference is consistent; a
         // delegate value of 4 with 3 acquired gives an available count of 1.
         synchronized(reader.lock) {
            available = ((f1_2)reader.delegate).n() - reader.acquiredCount;
         }

         // Short-circuiting means a request is polled only when available is non-zero; with no
         // spare capacity the queue stays as it is.
         if (available != 0 && this.pendingRequests.poll() != null) {
            throw new ClassCastException();
         }

      }
   }

   public final void failPendingRequests() {
      AppUtils.assertMainThread();
      new CaptureException(3, "Camera is closed.", null);
      ArrayDeque requests = this.pendingRequests;
      Iterator iterator = requests.iterator();
      if (iterator.hasNext()) {
         throw CastErrors.castFailure(iterator);
      } else {
         requests.clear();
         // Iterates a copy so that changes to the listener list during the pass cannot disturb it.
         Iterator copyIterator = (new ArrayList(this.listeners)).iterator();
         if (copyIterator.hasNext()) {
            StringUtil.checkNull(copyIterator.next());
            throw null;
         }
      }
   }

   @Override
   public final void onImageClosed(CameraImage image) {
      MainThreadExecutors.mainThreadExecutor().execute(new MainThreadStep(this, 6));
   }
}
