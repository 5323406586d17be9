/*
 * Final class with no members and no behavior of its own.
 */
package com.nornelix.daqiandy.widgets.player;

public final class PlayerHelper {
}
