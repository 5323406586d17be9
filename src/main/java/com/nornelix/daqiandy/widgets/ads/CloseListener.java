/*
 * Single-method callback interface whose close() takes no arguments and returns nothing.
 */
package com.nornelix.daqiandy.widgets.ads;

public interface CloseListener {
    void close();
}
