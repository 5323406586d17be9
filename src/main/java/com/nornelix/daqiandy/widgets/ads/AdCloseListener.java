package com.nornelix.daqiandy.widgets.ads;

/** Told when the user closes an ad view, so that its screen hides the ad's place. */
public interface AdCloseListener {
    void close();
}
