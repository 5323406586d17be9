/*
 * Declares an empty marker interface; it has no methods to implement.
 */
package com.nornelix.daqiandy.widgets;

public interface TagMarker {
}
