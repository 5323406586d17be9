/*
 * Function0 callback on WebViewActivity. Kinds 0 and 1 show the share-failed toast. Any other kind
 * runs requestLoginSuccess() in the activity's WebView.
 */
package com.nornelix.daqiandy.ui.web;

import app.binding.ActivityWebViewBinding;
import app.util3.AppHelpers;

import com.nornelix.daqiandy.ui.game.JsResultCallback;
import com.hugewaves.vidiwave.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 分享失败时提示；登录成功后通知网页。
public final class WebViewActivityAction implements Function0<Unit> {

    /**
     * Selects the branch in invoke. 0 and 1 give the same toast; every other value tells the page
     * about the login.
     */
    public final int kind;
    public final WebViewActivity activity;

    public WebViewActivityAction(WebViewActivity webViewActivity, int kind) {
        this.kind = kind;
        this.activity = webViewActivity;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                WebViewActivity webViewActivity = this.activity;
                AppHelpers.showToastIfNotEmpty(webViewActivity, webViewActivity.getString(R.string.share_faile));
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                WebViewActivity webViewActivity2 = this.activity;
                AppHelpers.showToastIfNotEmpty(webViewActivity2, webViewActivity2.getString(R.string.share_faile));
                return unit2;
            // Script result goes to JsResultCallback(11). getBinding() must return an
            // ActivityWebViewBinding for the cast to hold.
            default:
                Unit unit3 = Unit.INSTANCE;
                ((ActivityWebViewBinding) this.activity.getBinding()).wvWebView.evaluateJavascript("requestLoginSuccess()", new JsResultCallback(11));
                return unit3;
        }
    }
}
