package app.dispatch;

// Outside libraries' internals, whole: CameraX's image analysis that keeps only the newest frame
// while one is analysed. No app code constructs it (only DispatchRunnable2LibraryInternals does).
// This file stays out of the build.

import androidx.camera.core.impl.f1_2;
import app.callback2.CallbackAdapter;
import common.AppNavigator;
import java.util.concurrent.Executor;
import app.task.TaskRunnable;
import app.task4.c_2;

/**
 * Analyzer that works on one image at a time. While an image is being analyzed, only the newest
 * image that arrives is kept; older or outdated images are closed.
 */
public final class FrameCoalescer extends FrameProcessorBase {
  public final Object lock = new Object();

  public PendingFrame pendingFrame;

  public Closeable2 pendingImage;

  public final Executor executor;

  public FrameCoalescer(Executor executor) {
    this.executor = executor;
  }

  /** Handles a newly available image, keeping only the newest one while another is analyzed. */
  @Override
  public final void submit(Closeable2 image) {
    synchronized (lock) {
      if (active) {
        if (pendingFrame == null) {
          pendingFrame = new PendingFrame(image, this);
          c_2 future = analyze(pendingFrame);
          future.addListener(
              new TaskRunnable(future, new CallbackAdapter(pendingFrame, 1), 0),
              AppNavigator.listenerExecutor());
        } else if (image.getInfo().getTimestamp()
            > pendingFrame.image.getInfo().getTimestamp()) {
          // The timestamp test is against the frame under analysis, not pendingImage, so this
          // image replaces the waiting one even when it is older; the replaced image is closed
          // first.
          if (pendingImage != null) {
            pendingImage.close();
          }
          pendingImage = image;
        } else {
          // Images no newer than the frame in analysis, or arriving while inactive, are closed at
          // once.
          image.close();
        }
      } else {
        image.close();
      }
    }
  }

  @Override
  public final Closeable2 acquireImage(f1_2 imageProxy) {
    return imageProxy.a();
  }

  @Override
  public final void release() {
    synchronized (lock) {
      if (pendingImage != null) {
        pendingImage.close();
        pendingImage = null;
      }
    }
  }
}
