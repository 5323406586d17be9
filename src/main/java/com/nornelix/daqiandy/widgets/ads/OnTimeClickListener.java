/*
 * Method-less interface, used as the parameter type of CircleTimeView.setOnTimeClickListener.
 */
package com.nornelix.daqiandy.widgets.ads;

public interface OnTimeClickListener {
}
