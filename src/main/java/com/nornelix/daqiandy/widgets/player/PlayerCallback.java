/*
 * Interface with no members, the declared type of the callback that CastScreenView exposes.
 */
package com.nornelix.daqiandy.widgets.player;

public interface PlayerCallback {
}
