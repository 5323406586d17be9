/*
 * Function0 callback that shows the localized share-failed text as a toast on the face-swap web
 * view activity, then returns Unit.
 */
package com.nornelix.daqiandy.ui.web;

import android.content.Context;

import app.util3.AppHelpers;

import com.hugewaves.vidiwave.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 分享失败时提示。
public final class AiSwapFaceShareFailureAction implements Function0<Unit> {

    /**
     * Both branches of invoke do the same work, so any kind value gives the same toast.
     */
    public final int kind;
    public final AiSwapFaceWebViewActivity activity;

    public AiSwapFaceShareFailureAction(AiSwapFaceWebViewActivity aiSwapFaceWebViewActivity, int kind) {
        this.kind = kind;
        this.activity = aiSwapFaceWebViewActivity;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                AiSwapFaceWebViewActivity aiSwapFaceWebViewActivity = this.activity;
                // The activity supplies both the Context for the toast and the share_faile string
                // lookup.
                AppHelpers.showToastIfNotEmpty((Context) aiSwapFaceWebViewActivity, aiSwapFaceWebViewActivity.getString(R.string.share_faile));
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                AiSwapFaceWebViewActivity aiSwapFaceWebViewActivity2 = this.activity;
                AppHelpers.showToastIfNotEmpty((Context) aiSwapFaceWebViewActivity2, aiSwapFaceWebViewActivity2.getString(R.string.share_faile));
                return unit2;
        }
    }
}
