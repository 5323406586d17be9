/*
 * Returns a fixed touch result per mode: mode 0 returns false so the event passes on, and any
 * other mode returns true and consumes it.
 */
package com.nornelix.daqiandy.widgets;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int mode;

    public ConsumeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return switch(this.mode) {
            case 0 -> false;
            case 1 -> true;
            default -> true;
        };

    }
}
