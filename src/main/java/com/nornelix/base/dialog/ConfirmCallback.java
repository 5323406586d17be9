package com.nornelix.base.dialog;

/**
 * Told when the user presses a dialog's confirm button.
 */
public interface ConfirmCallback {
    void click();
}
