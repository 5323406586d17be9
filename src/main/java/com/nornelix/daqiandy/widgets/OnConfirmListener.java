package com.nornelix.daqiandy.widgets;

/**
 * Single-method callback fired when the user confirms.
 */
public interface OnConfirmListener {
    /**
     * 确认回调
     */
    void confirm();
}
