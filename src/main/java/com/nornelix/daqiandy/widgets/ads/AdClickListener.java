/*
 * Single-method callback interface whose click() takes no arguments and returns nothing.
 */
package com.nornelix.daqiandy.widgets.ads;

public interface AdClickListener {
    void click();
}
