/*
 * Drives a CircleTimeView countdown by writing the elapsed percentage and the whole seconds left
 * into the view's public fields on each tick, then asking for a redraw.
 */
package com.nornelix.daqiandy.widgets.ads;

import android.os.CountDownTimer;

public final class CircleCountDownTimer extends CountDownTimer {

    public final CircleTimeView view;
    public final int totalMillis;

    public CircleCountDownTimer(CircleTimeView view, long millisInFuture, int totalMillis) {
        super(millisInFuture, 100);  // 设置更新间隔为100毫秒
        this.view = view;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onFinish() {
        view.percent = 100;
        view.remainingSeconds = 0;
        view.postInvalidate();
        // Clearing the view's reference lets setCurPercent start a new countdown, since it does
        // nothing while this field is set.
        if(view.countDownTimer!=null){
            view.countDownTimer.cancel();
            view.countDownTimer=null;
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        long percent = millisUntilFinished * 100  / totalMillis;
        // Elapsed share of the total, using integer division: 5000 total with 3200 left gives 1800
        // * 100 / 5000 = 36.
        long finalPercent = (totalMillis - millisUntilFinished) * 100  / totalMillis;
        view.percent = (int) finalPercent;
        // Adding one rounds partial seconds up: 3200 ms left shows 4, 999 ms shows 1.
        view.remainingSeconds = (int) (millisUntilFinished / 1000) + 1;
        view.postInvalidate();
    }

}
