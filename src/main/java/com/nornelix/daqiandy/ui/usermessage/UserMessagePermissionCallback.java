/*
 * Answers a permission prompt for one of two activities. The constructor chosen fixes kind and the
 * activity it watches. proceed asks for that activity's storage permission list, and cancel shows
 * a denied toast. For the purchase web page, cancel also settles its pending file callback.
 */
package com.nornelix.daqiandy.ui.usermessage;

import android.webkit.ValueCallback;

import app.util3.AppHelpers;

import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity;
import com.nornelix.daqiandy.ui.vip.VipDialogFactory;
import com.hugewaves.vidiwave.R;

import compat.PermissionCompat;

import java.lang.ref.WeakReference;

import permissions.PermissionCallback;

public final class UserMessagePermissionCallback implements PermissionCallback {
    /**
     * 0 means UserMessageActivity and 1 means PremiumPurchaseWebViewActivity; every other value
     * takes the default branch, as 1 does.
     */
    public final int kind;
    /**
     * Held weakly, so the callback does not keep the activity alive; once it is gone, proceed and
     * cancel do nothing.
     */
    public final WeakReference target;

    public UserMessagePermissionCallback(UserMessageActivity userMessageActivity) {
        this.kind = 0;
        this.target = new WeakReference(userMessageActivity);
    }

    public UserMessagePermissionCallback(PremiumPurchaseWebViewActivity premiumPurchaseWebViewActivity) {
        this.kind = 1;
        this.target = new WeakReference(premiumPurchaseWebViewActivity);
    }

    @Override
    public final void proceed() {
        switch (this.kind) {
            case 0:
                UserMessageActivity activity = (UserMessageActivity) this.target.get();
                if (activity != null) {
                    // Asks for the storage list from UserMessagePermissions under request code 19.
                    PermissionCompat.requestPermissions(activity, UserMessagePermissions.storagePermissions, 19);
                    return;
                }
                return;
            default:
                PremiumPurchaseWebViewActivity activity2 = (PremiumPurchaseWebViewActivity) this.target.get();
                if (activity2 != null) {
                    // Asks for the storage list from VipDialogFactory under request code 15.
                    PermissionCompat.requestPermissions(activity2, VipDialogFactory.storagePermissions, 15);
                    return;
                }
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                UserMessageActivity activity = (UserMessageActivity) this.target.get();
                if (activity != null) {
                    AppHelpers.showToastIfNotEmpty(activity, activity.getString(R.string.permission_denied));
                    return;
                }
                return;
            default:
                PremiumPurchaseWebViewActivity activity2 = (PremiumPurchaseWebViewActivity) this.target.get();
                if (activity2 != null) {
                    AppHelpers.showToastIfNotEmpty(activity2, activity2.getString(R.string.permission_denied));
                    // The view model's pending filePathCallback gets null so whoever waits on it
                    // gets an answer even though no file will come.
                    ValueCallback valueCallback = activity2.getViewModel().filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    // Clearing the field after the call stops the same callback from being
                    // answered twice.
                    activity2.getViewModel().filePathCallback = null;
                    return;
                }
                return;
        }
    }
}
