/*
 * Holds two mutable flags, enabled and selected, both false at first.
 */
package com.nornelix.daqiandy.widgets;

public final class ToggleState {
   public boolean enabled;
   public boolean selected;
}
