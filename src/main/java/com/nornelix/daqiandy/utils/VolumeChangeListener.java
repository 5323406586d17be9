/*
 * Two callbacks, onStop and onRelease, held by VolumeChangeHelper as its listener.
 */
package com.nornelix.daqiandy.utils;

public interface VolumeChangeListener {
    void onStop();

    void onRelease();
}
