package com.nornelix.daqiandy.widgets.player;

/**
 * Interface with no methods.
 */
public interface PlayerOptions {
}
