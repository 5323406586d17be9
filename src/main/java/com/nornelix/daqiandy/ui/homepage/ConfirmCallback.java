/*
 * Turns a dialog's confirm event into PermissionRequest.proceed on the wrapped request. Both
 * switch branches make the same call, so the mode value never changes the result.
 */
package com.nornelix.daqiandy.ui.homepage;

import com.nornelix.daqiandy.widgets.OnConfirmCallback;

import permissions.dispatcher.PermissionRequest;

/** Forwards a dialog's confirm action to a permission request. */
public final class ConfirmCallback implements OnConfirmCallback {
    public final /* synthetic */ int mode;
    /**
     * Held strongly, so the request stays reachable as long as this listener does.
     */
    public final /* synthetic */ PermissionRequest callback;

    public /* synthetic */ ConfirmCallback(PermissionRequest callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // com.nornelix.daqiandy.widgets.OnConfirmCallback
    public final void confirm() {
        switch (this.mode) {
            case 0:
                this.callback.proceed();
                return;
            default:
                this.callback.proceed();
                return;
        }
    }
}
