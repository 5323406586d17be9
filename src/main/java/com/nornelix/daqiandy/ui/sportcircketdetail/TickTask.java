/*
 * TimerTask that acts on one shared CricketViewModel each time its Timer fires it, with the action
 * fixed by the mode passed to the constructor.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail;

import java.util.TimerTask;

public final class TickTask extends TimerTask {
    public final int mode;
    public final CricketViewModel target;

    public TickTask(CricketViewModel cricketViewModel, int i) {
        this.mode = i;
        this.target = cricketViewModel;
    }

    @Override
    public final void run() {
        // Mode 0 advances the poll counter, any other mode reloads the hot match.
        switch (this.mode) {
            case 0:
                // This runs on the Timer's background thread, not the main thread.
                this.target.lastPollTime++;
                return;
            default:
                this.target.loadHotMatch();
                return;
        }
    }
}
