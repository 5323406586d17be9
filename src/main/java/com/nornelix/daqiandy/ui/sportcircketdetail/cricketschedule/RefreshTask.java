/*
 * TimerTask that, through its one constructor, turns each timer tick into a lazy refresh of the
 * schedule view model, with the fragment passed as lifecycle owner.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail.cricketschedule;

import android.os.Handler;
import android.os.Looper;


import app.task.TaskRunnable;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final int mode;
    public final Object target;
    public final Object owner;

    public RefreshTask(CricketScheduleViewModel cricketScheduleViewModel, CricketScheduleFragment cricketScheduleFragment) {
        this.mode = 0;
        this.target = cricketScheduleViewModel;
        this.owner = cricketScheduleFragment;
    }

    @Override
    public final void run() {
        // Mode 0 refreshes the schedule; mode 1 posts a cast UI update on the main thread.
        switch (this.mode) {
            case 0:
                ((CricketScheduleViewModel) this.target).refresh((CricketScheduleFragment) this.owner, true);
                return;
            default:
                Handler handler = new Handler(Looper.getMainLooper());
                Object castTarget = this.target;
                handler.post(new TaskRunnable(this, castTarget, false, 21));
                return;
        }
    }
}
