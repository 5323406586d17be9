/*
 * Base for timers built with zero length and zero tick interval.
 */
package com.nornelix.daqiandy.widgets;

import android.os.CountDownTimer;

public abstract class ZeroCountdownTimer extends CountDownTimer {
    protected ZeroCountdownTimer() {
        super(0, 0);
    }
}
