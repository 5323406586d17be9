/*
 * Kotlin click handler for a CricketLivePlayer that ignores its argument, forwards the tap to the
 * player's listener as onControlClicked and returns Unit; the tap is dropped when no listener is
 * set.
 */
package com.nornelix.daqiandy.widgets.player;

public final class CricketLiveViewAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final CricketLivePlayer player;
    public final int actionType;

    public CricketLiveViewAction(CricketLivePlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public final kotlin.Unit invoke(Object it) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches call onControlClicked, so every actionType gives the same result.
        switch (actionType) {
            case 0:
                {
                    // The listener is looked up on each call rather than at construction, so one
                    // set after this handler was created still receives the tap.
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onControlClicked();
                    }
                    return unit;
                }
            default:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onControlClicked();
                    }
                    return unit;
                }
        }
    }
}
