/*
 * Holds a mutable WebView reference and a static object created lazily by a StartupTasks instance,
 * with synchronized initialization so that it is built once even under concurrent first access.
 */
package webview;

import android.webkit.WebView;

import com.unity3d.services.core.di.StartupTasks;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public final class WebViewHolder {
    public static final Object lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StartupTasks(19));
    public WebView webView;
}
