/*
 * Function0 callback on WebViewFragment. Kinds 0 and 1 show the share-failed message through the
 * fragment. Any other kind runs requestLoginSuccess() in the fragment's WebView.
 */
package com.nornelix.daqiandy.ui.web;

import app.binding.WebviewLayoutBinding;
import app.util3.AppHelpers;

import com.nornelix.daqiandy.ui.game.JsResultCallback;
import com.hugewaves.vidiwave.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// 分享失败时提示；登录成功后通知网页。
public final class LoginSuccessAction implements Function0<Unit> {

    /**
     * Selects the branch in invoke. 0 and 1 give the same message; every other value triggers the
     * login script.
     */
    public final int kind;
    public final WebViewFragment activity;

    public LoginSuccessAction(WebViewFragment webViewFragment, int kind) {
        this.kind = kind;
        this.activity = webViewFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                WebViewFragment webViewFragment = this.activity;
                AppHelpers.showFragmentMessage(webViewFragment, webViewFragment.getString(R.string.share_faile));
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                WebViewFragment webViewFragment2 = this.activity;
                AppHelpers.showFragmentMessage(webViewFragment2, webViewFragment2.getString(R.string.share_faile));
                return unit2;
            // Tells the page that login succeeded. The script's result goes to
            // JsResultCallback(5), and getBinding() must return a WebviewLayoutBinding for the
            // cast to hold.
            default:
                Unit unit3 = Unit.INSTANCE;
                ((WebviewLayoutBinding) this.activity.getBinding()).webView.evaluateJavascript("requestLoginSuccess()", new JsResultCallback(5));
                return unit3;
        }
    }
}
