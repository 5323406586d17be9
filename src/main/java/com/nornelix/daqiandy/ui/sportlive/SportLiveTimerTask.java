/*
 * Timer job for SportLiveTVViewModel whose action value picks the work done on each run. It runs
 * on the Timer's own thread, not the main thread.
 */
package com.nornelix.daqiandy.ui.sportlive;

import java.util.TimerTask;

public final class SportLiveTimerTask extends TimerTask {
    public final int action;
    public final SportLiveTVViewModel owner;

    public SportLiveTimerTask(SportLiveTVViewModel sportLiveTVViewModel, int action) {
        this.action = action;
        this.owner = sportLiveTVViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Action 0 adds one tick to lastPlayTime, and any other value reloads the schedule.
        switch (this.action) {
            case 0:
                this.owner.lastPlayTime++;
                break;
            default:
                this.owner.loadSchedule();
                break;
        }
    }
}
