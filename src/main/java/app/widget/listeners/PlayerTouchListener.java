/*
 * Passes touch events on the short-video player view to its gesture detector and returns the
 * detector's result as whether the event was consumed.
 */
package app.widget.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;


public final class PlayerTouchListener implements View.OnTouchListener {
    // Selects which owner type this listener serves.
    public final int type;
    public final Object owner;

    public PlayerTouchListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((AliyunListPlayerShortView) obj).gestureDetector.onTouchEvent(event);
        }
        // Only type 0 is supported; any other type throws on the first touch.
        throw new IllegalArgumentException("PlayerTouchListener type " + i);
    }
}
