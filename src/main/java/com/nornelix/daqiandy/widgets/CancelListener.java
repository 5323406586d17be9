/*
 * Declares one cancel call with no arguments and no result.
 */
package com.nornelix.daqiandy.widgets;

public interface CancelListener {
    void cancel();
}
