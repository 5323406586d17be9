/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.nornelix.daqiandy.widgets.player;

public interface PlayerFeature {
}
