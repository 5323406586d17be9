package webview;

import android.webkit.WebView;

import com.unity3d.services.core.di.f_2;

import iq.h_2;

import wb.d_2;

public final class WebViewHolder {
    /**
     * One static lock is shared by every holder; webView is a public mutable field.
     */
    public static final Object lock = d_2.n(h_2.SYNCHRONIZED, new f_2(19));
    public WebView webView;
}
