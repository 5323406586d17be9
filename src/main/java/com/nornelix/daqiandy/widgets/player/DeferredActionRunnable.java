/*
 * Runs a Kotlin Function0 when posted: with actionType 0 the function is handed to
 * DetailPlayer.runFreezeCallback, and with any other value it is invoked directly and its result
 * discarded.
 */
package com.nornelix.daqiandy.widgets.player;

public final class DeferredActionRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 task;
    public final int actionType;

    public DeferredActionRunnable(int actionType, kotlin.jvm.functions.Function0 task) {
        this.actionType = actionType;
        this.task = task;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                DetailPlayer.runFreezeCallback(task);
                break;
            default:
                task.invoke();
                break;
        }
    }
}
