/*
 * Turns raw touch events on a photo view into drags and flings on an ImageMatrixController, which
 * it gets by casting listener.getHe(). It also owns a ScaleGestureDetector wired to a
 * ScaleListener. onTouchEvent keeps the active pointer, the last position and a VelocityTracker
 * across calls. A down starts tracking. Moves past the touch slop become drags that translate
 * suppMatrix and decide whether the parent may intercept. An up that is fast enough starts a fling
 * DeferredTask.
 */
package ui.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.luck.picture.lib.photoview.PhotoView;

import app.logging.DispatchAdapter;

public final class ImageTouchHandler {
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public float lastX;
    public float lastY;
    /**
     * Pointer id being tracked, or -1 when no gesture is active. activePointerIndex is that
     * pointer's index in the latest event and is recomputed at the end of every onTouchEvent.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    /**
     * Both come from ViewConfiguration, scaled for screen density. A fling needs at least
     * minFlingVelocity pixels per second on one axis, and a drag needs the finger to move
     * touchSlop pixels from the down point.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public final DispatchAdapter listener;
    public final ScaleGestureDetector scaleDetector;

    public ImageTouchHandler(Context context, DispatchAdapter dispatchAdapter) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = dispatchAdapter;
        ScaleListener scaleListener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        // The low byte is the action: 0 down, 1 up, 2 move, 3 cancel, 6 secondary pointer up.
        // Other actions only refresh activePointerIndex at the end.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            DispatchAdapter dispatchAdapter = this.listener;
            int otherIndex = 1;
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        if (action == 6) {
                            // Bits 8 to 15 hold the index of the pointer that went up. If that was
                            // the tracked pointer, tracking moves to index 1 when index 0 left,
                            // and to index 0 otherwise. lastX and lastY jump to the new pointer so
                            // the next move does not register as a large jump.
                            int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                                if (pointerIndex != 0) {
                                    otherIndex = 0;
                                }
                                this.activePointerId = motionEvent.getPointerId(otherIndex);
                                this.lastX = motionEvent.getX(otherIndex);
                                this.lastY = motionEvent.getY(otherIndex);
                            }
                        }
                    } else {
                        // Cancel ends the gesture and frees the tracker without a fling.
                        this.activePointerId = -1;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float x;
                    try {
                        // If activePointerIndex is -1 or out of range for this event, getX throws
                        // and the first pointer's position is used instead.
                        x = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = motionEvent.getX();
                    }
                    float y;
                    try {
                        y = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = motionEvent.getY();
                    }
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    // lastX and lastY are not updated until dragging starts, so the slop is
                    // measured from the down point. Example with touchSlop 8: a move of dx 6 and
                    // dy 6 gives a distance of about 8.49 and starts the drag.
                    if (!this.isDragging) {
                        this.isDragging = Math.sqrt(dy * dy + dx * dx) >= this.touchSlop;
                    }
                    if (this.isDragging) {
                        ImageMatrixController imageMatrixController = (ImageMatrixController) dispatchAdapter.getHe();
                        ImageTouchHandler touchHandler = imageMatrixController.touchHandler;
                        checkEdges: {
                            // No translation happens while the controller's scale detector reports
                            // a pinch in progress. lastX and lastY still advance, so the drag
                            // resumes afterwards without a jump.
                            if (!touchHandler.scaleDetector.isInProgress()) {
                                imageMatrixController.suppMatrix.postTranslate(dx, dy);
                                imageMatrixController.applyMatrix();
                                ViewParent parent = imageMatrixController.imageView.getParent();
                                // When edge interception is allowed and not blocked, the parent
                                // may take over in these cases: horizontalScrollEdge is 2; it is 0
                                // and dx is at least 1; it is 1 and dx is at most -1;
                                // verticalScrollEdge is 0 and dy is at least 1; or it is 1 and dy
                                // is at most -1. In every other case the labeled block is left and
                                // the parent's state stays unchanged. When edge interception is
                                // not allowed, the parent is told not to intercept.
                                if (imageMatrixController.allowParentInterceptOnEdge && !touchHandler.scaleDetector.isInProgress() && !imageMatrixController.blockParentIntercept) {
                                    int horizontalEdge = imageMatrixController.horizontalScrollEdge;
                                    if (horizontalEdge != 2 && (horizontalEdge != 0 || !(dx >= 1.0F)) && (horizontalEdge != 1 || !(dx <= -1.0F))) {
                                        int verticalEdge = imageMatrixController.verticalScrollEdge;
                                        if ((verticalEdge != 0 || !(dy >= 1.0F)) && (verticalEdge != 1 || !(dy <= -1.0F))) {
                                            break checkEdges;
                                        }
                                    }
                                    // At an edge in the drag direction: let the parent intercept
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                } else if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                        this.lastX = x;
                        this.lastY = y;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            // Movements are added to the tracker only while dragging, so its
                            // velocity reflects the drag itself.
                            velocityTracker.addMovement(motionEvent);
                        }
                    }
                }
            } else {
                this.activePointerId = -1;
                // A fling is considered only for a release that ended a drag.
                if (this.isDragging && this.velocityTracker != null) {
                    float x;
                    try {
                        x = motionEvent.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = motionEvent.getX();
                    }
                    this.lastX = x;
                    float y;
                    try {
                        y = motionEvent.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = motionEvent.getY();
                    }
                    this.lastY = y;
                    this.velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give pixels per second, the unit of minFlingVelocity, and the
                    // faster axis must reach it.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ImageMatrixController imageMatrixController = (ImageMatrixController) dispatchAdapter.getHe();
                        PhotoView photoView = imageMatrixController.imageView;
                        DeferredTask deferredTask = new DeferredTask(imageMatrixController, photoView.getContext());
                        imageMatrixController.flingRunnable = deferredTask;
                        int viewWidth = photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight();
                        int viewHeight = photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom();
                        // The scroller tracks -left and -top of the image rect, so the finger
                        // velocity is negated. A rightward finger movement lowers -left, which
                        // moves the image right.
                        int velocityX = (int) -xVelocity;
                        int velocityY = (int) -yVelocity;
                        imageMatrixController.checkMatrixBounds();
                        Matrix matrix = imageMatrixController.getDrawMatrix();
                        RectF rectF = imageMatrixController.displayRect;
                        Drawable drawable = photoView.getDrawable();
                        if (drawable != null) {
                            rectF.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            matrix.mapRect(rectF);
                        } else {
                            rectF = null;
                        }
                        if (rectF != null) {
                            // On each axis the scroll range runs from 0 to how far the image
                            // extends beyond the view. When the image is not larger than the view
                            // on that axis, the range collapses to the start, so the fling cannot
                            // move it. Example: rect left -200, width 1000 and view width 600 give
                            // startX 200, minX 0 and maxX 400.
                            int startX = Math.round(-rectF.left);
                            float width = viewWidth;
                            int maxX;
                            int minX;
                            if (width < rectF.width()) {
                                maxX = Math.round(rectF.width() - width);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rectF.top);
                            float height = viewHeight;
                            int maxY;
                            int minY;
                            if (height < rectF.height()) {
                                maxY = Math.round(rectF.height() - height);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            deferredTask.first = startX;
                            deferredTask.second = startY;
                            // No fling starts when the start equals the maximum on both axes.
                            if (startX != maxX || startY != maxY) {
                                ((OverScroller) deferredTask.payload).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // Posted even when no fling was started or the drawable is missing; an
                        // unstarted scroller reports finished, so run0 then returns at once.
                        photoView.post(imageMatrixController.flingRunnable);
                    }
                }
                // The tracker is released on every up, with or without a fling.
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            this.activePointerId = motionEvent.getPointerId(0);
            // A down resets the gesture: tracking starts on pointer 0 with a fresh
            // VelocityTracker, and isDragging is cleared so the slop check runs again.
            VelocityTracker velocityTracker = VelocityTracker.obtain();
            this.velocityTracker = velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
            }
            float x;
            try {
                x = motionEvent.getX(this.activePointerIndex);
            } catch (Exception e) {
                x = motionEvent.getX();
            }
            this.lastX = x;
            float y;
            try {
                y = motionEvent.getY(this.activePointerIndex);
            } catch (Exception e) {
                y = motionEvent.getY();
            }
            this.lastY = y;
            this.isDragging = false;
        }
        int pointerId = this.activePointerId;
        // Recomputed after every event so later reads use this pointer's current index.
        // findPointerIndex gives -1 when the pointer is absent, and the getX fallbacks absorb
        // that.
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId != -1 ? pointerId : 0);
    }
}
