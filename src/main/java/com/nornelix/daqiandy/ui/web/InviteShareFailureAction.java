/*
 * Function0 callback that shows the localized share-failed text as a toast on the invite web view
 * activity, then returns Unit.
 */
package com.nornelix.daqiandy.ui.web;

import android.content.Context;

import app.util3.AppHelpers;

import com.hugewaves.vidiwave.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 分享失败时提示。
public final class InviteShareFailureAction implements Function0<Unit> {

    /**
     * Both branches of invoke behave the same, so the kind value does not change the result.
     */
    public final int kind;
    public final InviteUserWebViewActivity activity;

    public InviteShareFailureAction(InviteUserWebViewActivity inviteUserWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = inviteUserWebViewActivity;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                InviteUserWebViewActivity inviteUserWebViewActivity = this.activity;
                // The activity serves as the toast's Context and resolves the share_faile string.
                AppHelpers.showToastIfNotEmpty((Context) inviteUserWebViewActivity, inviteUserWebViewActivity.getString(R.string.share_faile));
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                InviteUserWebViewActivity inviteUserWebViewActivity2 = this.activity;
                AppHelpers.showToastIfNotEmpty((Context) inviteUserWebViewActivity2, inviteUserWebViewActivity2.getString(R.string.share_faile));
                return unit2;
        }
    }
}
