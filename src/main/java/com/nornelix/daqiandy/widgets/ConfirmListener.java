package com.nornelix.daqiandy.widgets;

/**
 * Told when the user presses a notice dialog's only button.
 */
public interface ConfirmListener {
    void confirm();
}
