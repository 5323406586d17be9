/*
 * Runs one of three BasePlayer UI actions by mode: 0 dismisses the control view, 1 runs
 * initExpanded, and any other mode toggles the UI as on a click and then restarts the timer that
 * dismisses the controls.
 */
package com.nornelix.daqiandy.widgets.player;

public final class BasePlayerRunnable implements Runnable {
    public final int mode;
    public final BasePlayer player;

    public BasePlayerRunnable(BasePlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BasePlayer basePlayer = this.player;
        switch (mode) {
            case 0:
                basePlayer.dismissControlViewOnUi();
                return;
            case 1:
                basePlayer.initExpanded();
                return;
            default:
                basePlayer.onClickUiToggle();
                basePlayer.startDismissControlViewTimer();
                return;
        }
    }
}
