/*
 * Back-press callback created disabled by super(false), so it only intercepts Back after something
 * enables it. When it runs, it calls removeCustomView on the fragment.
 */
package com.nornelix.daqiandy.ui.web;

import androidx.activity.OnBackPressedCallback;

// 返回键交给 WebViewFragment 处理，初始为禁用状态。
public final class BackPressCallback extends OnBackPressedCallback {
    public final WebViewFragment activity;

    public BackPressCallback(WebViewFragment webViewFragment) {
        super(false);
        this.activity = webViewFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.removeCustomView();
    }
}
