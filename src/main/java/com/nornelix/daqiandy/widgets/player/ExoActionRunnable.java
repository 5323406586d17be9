/*
 * Runnable that, when posted, calls one of four static JZMediaExo tasks on the captured player.
 * actionType 0, 1 and 2 map to runPostedTask0 through runPostedTask2, and any other value runs
 * runPostedTask3.
 */
package com.nornelix.daqiandy.widgets.player;

public final class ExoActionRunnable implements Runnable {
    public final JZMediaExo player;
    public final int actionType;

    public ExoActionRunnable(JZMediaExo player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                JZMediaExo.runPostedTask0(player);
                break;
            case 1:
                JZMediaExo.runPostedTask1(player);
                break;
            case 2:
                JZMediaExo.runPostedTask2(player);
                break;
            default:
                JZMediaExo.runPostedTask3(player);
                break;
        }
    }
}
