/*
 * Kotlin click handler for a LivePlayer that ignores its argument, forwards the tap to the
 * player's listener and returns Unit. actionType 1 reports onShareClick, while 0 and every other
 * value report onCollectClick. With no listener set, the tap is dropped.
 */
package com.nornelix.daqiandy.widgets.player;

public final class LivePlayerViewAction implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final LivePlayer player;
    public final int actionType;

    public LivePlayerViewAction(LivePlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public final kotlin.Unit invoke(Object it) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The listener is looked up on each call, so one attached after this handler was created
        // still receives the tap.
        switch (actionType) {
            case 0:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onCollectClick();
                    }
                    return unit;
                }
            case 1:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onShareClick();
                    }
                    return unit;
                }
            default:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onCollectClick();
                    }
                    return unit;
                }
        }
    }
}
