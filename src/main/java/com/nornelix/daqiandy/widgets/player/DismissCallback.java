/*
 * Single-method callback invoked through onDismiss, the same shape as ConfirmCallback.
 */
package com.nornelix.daqiandy.widgets.player;

public interface DismissCallback {

    void onDismiss();
}
