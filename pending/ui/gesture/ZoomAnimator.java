/*
 * Animates a zoom from startScale to endScale around a fixed focus, one step per animation frame.
 * Each step feeds the owner's gestureListener the ratio between this frame's target scale and the
 * current scale.
 */
package ui.gesture;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;

public final class ZoomAnimator implements Runnable {
    public final ImageMatrixController owner;
    public final float focusX;
    public final float focusY;
    public final long startTime;
    public final float startScale;
    public final float endScale;

    public ZoomAnimator(ImageMatrixController imageMatrixController, float f, float f2, float f3, float f4) {
        this.owner = imageMatrixController;
        this.focusX = f3;
        this.focusY = f4;
        this.startTime = System.currentTimeMillis();
        this.startScale = f;
        this.endScale = f2;
    }

    @Override
    public final void run() {
        float f = (System.currentTimeMillis() - this.startTime) * 1.0f;
        ImageMatrixController imageMatrixController = this.owner;
        // Elapsed time divided by zoomDuration, capped at 1, goes through the controller's
        // interpolator.
        float interpolation = imageMatrixController.interpolator.getInterpolation(Math.min(1.0f, f / imageMatrixController.zoomDuration));
        float f2 = this.startScale;
        // Dividing by the current scale turns the absolute target into a factor relative to the
        // current scale. Example: a current scale of 2.0 and a target of 2.5 give 1.25.
        float deltaScale = StringUtil.lerp(this.endScale, f2, interpolation, f2) / imageMatrixController.getScale();
        imageMatrixController.gestureListener.onScale(deltaScale, this.focusX, this.focusY, 0.0f, 0.0f);
        // Reposts itself until the interpolated value reaches 1.
        if (interpolation < 1.0f) {
            imageMatrixController.imageView.postOnAnimation(this);
        }
    }
}
