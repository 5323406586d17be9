/*
 * Declares a single no-argument action callback with no result.
 */
package com.nornelix.daqiandy.widgets;

public interface ActionCallback {
  void onAction();
}
