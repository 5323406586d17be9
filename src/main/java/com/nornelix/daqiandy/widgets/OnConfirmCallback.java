package com.nornelix.daqiandy.widgets;

/**
 * Single-method callback fired when the user confirms.
 */
public interface OnConfirmCallback {
    void confirm();
}
