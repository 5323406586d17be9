/*
 * Relays pinch updates from a ScaleGestureDetector to the owner's DispatchAdapter listener. Each
 * update also carries how far the focus point moved since the previous one, with the last focus
 * reset at the start of each gesture.
 */
package ui.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public float lastFocusX;
    public final ImageTouchHandler owner;
    public float lastFocusY = 0.0f;

    public ScaleListener(ImageTouchHandler touchHandler) {
        this.owner = touchHandler;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false for NaN or infinite factors leaves the event unhandled, so the detector
        // keeps accumulating from the last handled span instead of restarting.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor is skipped but still reported as handled.
        if (scaleFactor >= 0.0f) {
            this.owner.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), scaleGestureDetector.getFocusX() - this.lastFocusX, scaleGestureDetector.getFocusY() - this.lastFocusY);
            this.lastFocusX = scaleGestureDetector.getFocusX();
            this.lastFocusY = scaleGestureDetector.getFocusY();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Seeding here makes the first onScale of a gesture report focus deltas near zero, rather
        // than the distance from where the previous gesture ended.
        this.lastFocusX = scaleGestureDetector.getFocusX();
        this.lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
