/*
 * Runnable that, when posted, calls one static DetailPlayer method on the captured player, chosen
 * by actionType. Values 0 to 8 each map to their own method, and any other value falls through to
 * showFirstVipTip. The class holds no state of its own, so every effect of a run comes from the
 * method it picks.
 */
package com.nornelix.daqiandy.widgets.player;

public final class DetailPlayerActionRunnable implements Runnable {
    public final DetailPlayer player;
    public final int actionType;

    public DetailPlayerActionRunnable(DetailPlayer player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public void run() {
        // Values outside 0 to 8, including negatives, reach the default branch rather than being
        // rejected.
        switch (actionType) {
            case 0:
                DetailPlayer.hideRecommendPanelNow(player);
                break;
            case 1:
                DetailPlayer.runPostedTask1(player);
                break;
            case 2:
                DetailPlayer.runPostedTask2(player);
                break;
            case 3:
                DetailPlayer.onPlayingViewToImage(player);
                break;
            case 4:
                DetailPlayer.playingViewToImage2(player);
                break;
            case 5:
                DetailPlayer.playingViewToImageDelayed(player);
                break;
            case 6:
                DetailPlayer.updateVipTimeView(player);
                break;
            case 7:
                DetailPlayer.hideVipTimeView(player);
                break;
            case 8:
                DetailPlayer.runPostedTask8(player);
                break;
            default:
                DetailPlayer.showFirstVipTip(player);
                break;
        }
    }
}
