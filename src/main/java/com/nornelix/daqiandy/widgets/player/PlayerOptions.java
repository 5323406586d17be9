package com.nornelix.daqiandy.widgets.player;

/**
 * What a highlight player asks of its owner: play the clip from a position (s), or go on playing
 * over mobile data.
 */
public interface PlayerOptions {
    void onSeek(long seconds);

    void onNoWifiPlay();
}
