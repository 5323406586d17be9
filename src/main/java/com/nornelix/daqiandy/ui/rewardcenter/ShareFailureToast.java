/*
 * Shows the share-failure string as a toast over the reward center activity each time it is
 * invoked. All three branches of the actionType switch make the same call, so every actionType
 * value, including negatives and values above 1, gives the same toast.
 */
package com.nornelix.daqiandy.ui.rewardcenter;

import android.content.Context;

import app.util3.AppHelpers;
import com.hugewaves.vidiwave.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareFailureToast implements Function0<Unit> {

    public final RewardCenterActivity activity;
    public final int actionType;

    /**
     * actionType only picks a switch branch, and since all branches do the same thing, any int is
     * accepted.
     */
    public ShareFailureToast(RewardCenterActivity rewardCenterActivity, int actionType) {
        this.actionType = actionType;
        this.activity = rewardCenterActivity;
    }

    @Override // uq.Function0
    public final Unit invoke() {
        int actionType = this.actionType;
        Unit unit = Unit.INSTANCE;
        RewardCenterActivity rewardCenterActivity = this.activity;
        switch (actionType) {
            case 0:
                // The string is fetched on each call, so it follows the activity's current
                // resources rather than a value captured at construction.
                AppHelpers.showToastIfNotEmpty((Context) rewardCenterActivity, rewardCenterActivity.getString(R.string.share_faile));
                return unit;
            case 1:
                AppHelpers.showToastIfNotEmpty((Context) rewardCenterActivity, rewardCenterActivity.getString(R.string.share_faile));
                return unit;
            default:
                AppHelpers.showToastIfNotEmpty((Context) rewardCenterActivity, rewardCenterActivity.getString(R.string.share_faile));
                return unit;
        }
    }
}
