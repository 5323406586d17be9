package com.nornelix.daqiandy.widgets.player;

/**
 * What a recommend player tells its owner: the poster was tapped, or the user chose to go on
 * playing over mobile data.
 */
public interface PlayerEventHandler {
    void onClick();

    void clickResume();
}
