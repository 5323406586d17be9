/*
 * Declares one dismiss call with no arguments and no result.
 */
package com.nornelix.daqiandy.widgets;

public interface Dismissable {
    void dismiss();
}
