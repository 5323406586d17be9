package app.widget.listeners;

import android.os.Handler;
import android.widget.PopupWindow;
import ui.compat.PopupHolder;
import ui.compat.PopupRunnable;

/**
 * The library type's code moved out of PlayerTouchListener: the default, a list popup's long-press
 * scroll runnable (ui.compat.PopupHolder, a copy of appcompat's ListPopupWindow that stays out of the
 * build). The app constructs only type 0 (the short player's gestures), so this branch never runs in
 * it; the file stays out of the build.
 */
final class PlayerTouchListenerLibraryInternals {
    public final boolean onTouch(View v, MotionEvent event) {
        switch (i) {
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
