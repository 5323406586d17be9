/*
 * Marker interface with no methods, usable only as a type.
 */
package com.nornelix.daqiandy.widgets.ads;

public interface AdListener {
}
