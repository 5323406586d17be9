/*
 * Empty marker interface; PlayerDatabaseProvider implements it.
 */
package com.nornelix.daqiandy.widgets.player;

public interface PlayerMarker {
}
