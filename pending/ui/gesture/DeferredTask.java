/*
 * Packs three unrelated deferred actions into one Runnable, chosen by the kind field that each
 * constructor sets: a fling animation step for an image matrix, a forwarded resize callback, and a
 * foreground-service start. The fields first, second, payload and source mean different things for
 * each kind. run casts them back to the types that the matching constructor stored.
 * ImageTouchHandler builds the fling kind when a fast drag is released, sets first and second to
 * the fling start position, and then posts it.
 */
package ui.gesture;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import app.browser.FilmByIdContinuation;
import app.work.ForegroundApi29;
import app.work.ForegroundApi31;

public final class DeferredTask implements Runnable {
    public final int kind;
    /**
     * For kind 0, the scroller position applied on the previous frame; for kinds 1 and 2, the two
     * int arguments of the constructor.
     */
    public int first, second;
    public final Object payload, source;

    public DeferredTask(FilmByIdContinuation filmByIdContinuation, int i, int i2, Bundle bundle) {
        this.kind = 1;
        this.source = filmByIdContinuation;
        this.first = i;
        this.second = i2;
        this.payload = bundle;
    }

    public DeferredTask(ImageMatrixController imageMatrixController, Context context) {
        this.kind = 0;
        this.source = imageMatrixController;
        // A new OverScroller is finished until fling is called on it, so if no fling is started,
        // run0 does nothing on its first run.
        this.payload = new OverScroller(context);
    }

    public DeferredTask(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.kind = 2;
        this.source = systemForegroundService;
        this.first = i;
        this.payload = notification;
        this.second = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run0();
                return;
            case 1:
                run1();
                return;
            // kind is final and the constructors set only 0, 1 or 2, so this branch handles kind
            // 2.
            default:
                run2();
                return;
        }
    }

    private void run0() {
        ImageMatrixController imageMatrixController = (ImageMatrixController) this.source;
        OverScroller overScroller = (OverScroller) this.payload;
        // Each frame moves the image by the distance the scroller advanced since the last frame.
        // Example: with first 200, a current position of 250 posts a translation of -50, moving
        // the image 50 pixels left, and first becomes 250. The task re-posts itself on the next
        // animation frame until the scroller finishes.
        if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            imageMatrixController.suppMatrix.postTranslate(this.first - currX, this.second - currY);
            imageMatrixController.applyMatrix();
            this.first = currX;
            this.second = currY;
            imageMatrixController.imageView.postOnAnimation(this);
        }
    }

    private void run1() {
        ((FilmByIdContinuation) this.source).callback.onActivityResized(this.first, this.second, (Bundle) this.payload);
    }

    private void run2() {
        int i2 = this.second;
        Notification notification = (Notification) this.payload;
        int i = this.first;
        Service service = (SystemForegroundService) this.source;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 31 and above uses the ForegroundApi31 helper and API 29 and above uses
        // ForegroundApi29, both passing the extra int. Older versions use the two-argument
        // startForeground, which drops i2.
        if (sdkInt >= 31) {
            ForegroundApi31.startForeground(service, i, notification, i2);
        } else if (sdkInt >= 29) {
            ForegroundApi29.startForeground(service, i, notification, i2);
        } else {
            service.startForeground(i, notification);
        }
    }
}
