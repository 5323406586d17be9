/*
 * Turns a dialog's cancel event into PermissionRequest.cancel on the wrapped request. Both switch
 * branches make the same call, so the mode value never changes the result.
 */
package com.nornelix.daqiandy.ui.homepage;

import com.nornelix.daqiandy.widgets.CancelListener;

import permissions.dispatcher.PermissionRequest;

/** Forwards a dialog's cancel action to a permission request. */
public final class CancelCallback implements CancelListener {
    public final /* synthetic */ int mode;
    /**
     * Held strongly, so the request stays reachable as long as this listener does.
     */
    public final /* synthetic */ PermissionRequest callback;

    public /* synthetic */ CancelCallback(PermissionRequest callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // com.nornelix.daqiandy.widgets.CancelListener
    public final void cancel() {
        switch (this.mode) {
            case 0:
                this.callback.cancel();
                return;
            default:
                this.callback.cancel();
                return;
        }
    }
}
