/*
 * Adds JavaScript-callable methods to RewardJsBridge for GameActivity. The main one is
 * openBrowser, which turns a URL or intent URI from the page into a browsable VIEW intent and
 * starts it. On Huawei devices it first pins that intent to the package chosen by
 * resolveBrowserPackage.
 */
package com.nornelix.daqiandy.ui.game

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.ui.rewardcenter.RewardJsBridge

class GameBrowserBridge(val activity: GameActivity) : RewardJsBridge(activity) {
    companion object{
        /**
         * 获取用于打开链接的浏览器包名
         * @return
         */
         @JvmStatic
         fun resolveBrowserPackage(): String? {
            // Picks the package that should open https links. It uses the default handler when
            // that is a real app rather than the android chooser. Otherwise it prefers Chrome if
            // Chrome is a non-system handler, then the last non-system handler, then the last
            // system one. Example: the default resolves to android, and the handlers are a system
            // browser and a non-system com.android.chrome, so Chrome is returned.
            val packageNamesList: MutableList<String?> = ArrayList()
            var defaultBrowserPackage: String? = null
            var DefaultSystemBrowserPackage: String? = null
            var DefaultUserBrowserPackage: String? = null
            val context: Context = AppContextHelper.getApp()
            val api = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
            val resolvedResolveInfo = context.packageManager
                .resolveActivity(api, PackageManager.MATCH_DEFAULT_ONLY)
            val resolvedInfoActivity = resolvedResolveInfo?.activityInfo
            defaultBrowserPackage =
                if (resolvedResolveInfo != null && resolvedInfoActivity != null) resolvedInfoActivity.packageName else null
            if (defaultBrowserPackage != null && defaultBrowserPackage != "android") {
                return defaultBrowserPackage
            }
            val resolvedResolveInfoList =
                context.packageManager.queryIntentActivities(
                    api,
                    0
                ) //值为0，表示所有匹配的选项都罗列出来，不进行过滤
            for (resolvedInfo in resolvedResolveInfoList) {
                val resolvedInfoActivityTmp = resolvedInfo.activityInfo
                // Later matches overwrite earlier ones, so each fallback is the last handler of
                // its kind in query order.
                if ((resolvedInfoActivityTmp.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    DefaultSystemBrowserPackage = resolvedInfoActivityTmp.packageName
                } else {
                    DefaultUserBrowserPackage = resolvedInfoActivityTmp.packageName
                    packageNamesList.add(DefaultUserBrowserPackage)
                }
            }
            if (packageNamesList.contains("com.android.chrome")) {
                defaultBrowserPackage = "com.android.chrome"
            } else if (DefaultUserBrowserPackage != null) {
                defaultBrowserPackage = DefaultUserBrowserPackage
            } else if (DefaultSystemBrowserPackage != null) {
                defaultBrowserPackage = DefaultSystemBrowserPackage
            }
            return defaultBrowserPackage
        }

    }
    /**
     * A JavaScript-callable no-op.
     */
    @JavascriptInterface
    fun close() {
    }


    @JavascriptInterface
    fun openBrowser(url: String) {

        try {
            AppHelper.logInfoTagged("openBrowser===$url")
            var intent: Intent? = null
            // The check is case-sensitive: text starting with "intent" is parsed as an intent URI,
            // and anything else becomes a plain VIEW URI.
            if (url.startsWith("intent", false)) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if (intent != null) {
                if ("huawei".equals(Build.MANUFACTURER, ignoreCase = true)) {
                    // If no browser package is found, the package is cleared instead of pinned.
                    intent.setPackage(resolveBrowserPackage())
                }
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector makes the intent resolve by action, data and
                // the BROWSABLE category. A parsed intent URI therefore cannot name a specific
                // activity. setFlags then replaces any flags the intent carried with NEW_TASK
                // alone.
                intent.setComponent(null)
                intent.selector = null
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Any exception is swallowed, such as a malformed intent URI or no matching activity.
            activity.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
