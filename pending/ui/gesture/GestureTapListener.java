/*
 * Handles double and single taps for an ImageMatrixController. A double tap steps the zoom through
 * its mid, max and min scales around the tap point. A confirmed single tap fires the click and
 * photo-tap listeners and reports whether the tap fell on the displayed image.
 */
package ui.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class GestureTapListener implements GestureDetector.OnDoubleTapListener {
    public final ImageMatrixController owner;

    public GestureTapListener(ImageMatrixController imageMatrixController) {
        this.owner = imageMatrixController;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        try {
            ImageMatrixController imageMatrixController = this.owner;
            float scale = imageMatrixController.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Zoom steps: below midScale goes to midScale, at or above maxScale goes back to
            // minScale, and between mid and max goes to maxScale. Example with mid 1.75 and max 3:
            // scale 1 becomes 1.75, 2 becomes 3, and 3 becomes minScale.
            if (scale < imageMatrixController.midScale) {
                imageMatrixController.setScale(imageMatrixController.midScale, x, y, true);
            } else if (scale < imageMatrixController.midScale || scale >= imageMatrixController.maxScale) {
                imageMatrixController.setScale(imageMatrixController.minScale, x, y, true);
            } else {
                imageMatrixController.setScale(imageMatrixController.maxScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // Returns true even when setScale threw ArrayIndexOutOfBoundsException, which is caught
        // and ignored, so the double tap counts as handled either way.
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ImageMatrixController imageMatrixController = this.owner;
        ImageView imageView = imageMatrixController.imageView;
        View.OnClickListener onClickListener = imageMatrixController.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(imageView);
        }
        // Bounds are checked before the draw matrix is read, so the mapped rect reflects the
        // corrected position. The drawable's intrinsic bounds are then mapped into view
        // coordinates in the shared displayRect field, which this call overwrites.
        imageMatrixController.checkMatrixBounds();
        Matrix matrix = imageMatrixController.getDrawMatrix();
        RectF rectF = imageMatrixController.displayRect;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        } else {
            rectF = null;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        OnPhotoTapListener onPhotoTapListener = imageMatrixController.onPhotoTapListener;
        if (onPhotoTapListener != null) {
            // The photo tap listener is called for every single tap, whether the tap is inside the
            // image or not.
            onPhotoTapListener.onTap();
        }
        // Returns true only when a drawable exists and the tap point lies inside its mapped rect.
        if (rectF == null) {
            return false;
        }
        if (!rectF.contains(x, y)) {
            return false;
        }
        rectF.width();
        rectF.height();
        return true;
    }
}
