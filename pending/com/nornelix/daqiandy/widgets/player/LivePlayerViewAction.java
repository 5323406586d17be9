package com.nornelix.daqiandy.widgets.player;

/**
 * Does nothing when the player has no listener, and always returns the unit value.
 */
public final class LivePlayerViewAction implements uq.b_2 {
    public final LivePlayer player;
    public final int actionType;

    public LivePlayerViewAction(LivePlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public final Object invoke(Object it) {
        iq.b0_2 unit = iq.b0_2.a;
        // Action 1 forwards a secondary control click. Action 0 and every other value forward the
        // primary click.
        switch (actionType) {
            case 0:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onControlClicked();
                    }
                    return unit;
                }
            case 1:
                {
                    PlayerListener playerListener = player.getJzVideoListener();
                    if (playerListener != null) {
                        playerListener.onSecondaryControlClicked();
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
