/*
 * ValueCallback<String> that clears the waiting script field once its value arrives. Kind 0 clears
 * resumeScript on WebViewActivity and writes a debug log; any other kind clears pendingScript on
 * WebViewFragment.
 */
package com.nornelix.daqiandy.ui.web;

import android.webkit.ValueCallback;

import app.logging2.AppHelper;

// 网页脚本执行完毕后清空待执行的回调。
public final class FileChooserCallback implements ValueCallback<String> {
    public final int kind;
    public final Object target;

    /**
     * target is cast according to kind, so a WebViewActivity must be paired with kind 0 and a
     * WebViewFragment with any other kind.
     */
    public FileChooserCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onReceiveValue(String obj) {
        switch (this.kind) {
            case 0:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                String str = (String) obj;
                webViewActivity.resumeScript = null;
                AppHelper.logDebugXLog("h5===request");
                break;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                String str2 = (String) obj;
                webViewFragment.pendingScript = null;
                break;
        }
    }
}
