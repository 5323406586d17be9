/*
 * Touch listener for AliyunListPlayerView whose mode picks the handling. Mode 0 passes events to
 * the view's gesture detector, and any other mode remaps them onto the seek bar.
 */
package app.widget.listeners;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.util3.RecyclerUtils;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;

public final class PlayerTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final AliyunListPlayerView view;

    public PlayerTouchListener2(AliyunListPlayerView aliyunListPlayerView, int i) {
        mode = i;
        view = aliyunListPlayerView;
    }

    // Forwards touches near the seek bar to it, pinned to the bar's vertical center and clamped to its width.
    private boolean onTouch2(View view, MotionEvent motionEvent) {
        Rect rect = new Rect();
        AliyunListPlayerView playerView = this.view;
        playerView.seekBar.getHitRect(rect);
        boolean onTouchEvent;
        // Accepts touches from 20 dp above the bar's top to 1000 px below its bottom. Touches
        // outside this band are consumed without reaching the bar.
        if (motionEvent.getY() >= rect.top - RecyclerUtils.dp2px(playerView.getContext(), 20.0F) && motionEvent.getY() <= rect.bottom + 1000) {
            int top = rect.top;
            // The copy is placed in the bar's own coordinates. y is set to its vertical middle
            // using integer halving, and x is measured from its left edge and clamped to 0..width.
            // Example: with left 40 and width 600, a touch at x 20 maps to 0 and one at 700 maps
            // to 600.
            float centerY = rect.height() / 2 + top;
            float x = motionEvent.getX() - rect.left;
            float clampedX = x < 0.0F ? 0.0F : x > rect.width() ? rect.width() : x;
            // obtain creates a new event, so it is recycled after the bar has handled it.
            MotionEvent adjusted = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(),
                    motionEvent.getAction(), clampedX, centerY, motionEvent.getMetaState());
            onTouchEvent = playerView.seekBar.onTouchEvent(adjusted);
            adjusted.recycle();
        } else {
            onTouchEvent = true;
        }
        return onTouchEvent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                return onTouch1(view, motionEvent);
            default:
                return onTouch2(view, motionEvent);
        }
    }

    private boolean onTouch1(View view, MotionEvent motionEvent) {
        return this.view.gestureDetector.onTouchEvent(motionEvent);
    }
}
