package app.widget.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;

import ui.compat.PopupHolder;
import ui.compat.PopupRunnable;

/**
 * Type 0 forwards touches to the player's gesture detector. Any other type drives a long-press
 * popup on a PopupHolder.
 */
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
            default:
                PopupHolder popupHolder = (PopupHolder) obj;
                PopupRunnable popupRunnable = popupHolder.popupRunnable;
                Handler handler = popupHolder.handler;
                PopupWindow popupWindow = popupHolder.popupWindow;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // ACTION_DOWN (0) inside a showing popup schedules the runnable 250 ms later, and
                // ACTION_UP (1) cancels it. Only holds over 250 ms fire it. The touch is never
                // consumed.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(popupRunnable, 250);
                    return false;
                } else if (action != 1) {
                    return false;
                } else {
                    handler.removeCallbacks(popupRunnable);
                    return false;
                }
        }
    }
}
