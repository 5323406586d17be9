/*
 * Builds share links and messages from configured URL templates, and opens Android share sheets
 * for text or for the app's own installed APK. buildShareContent picks a template by a numeric
 * share type and fills its placeholders. It then adds from=android, adds a udfrom tag through
 * addParamUrl, and wraps the URL in text chosen by type. When a needed template is missing, it
 * starts one config load, guarded by configFetching and loadFailed, and these flags are shared by
 * every caller of this object. The share methods report failure through an onErro callback instead
 * of throwing.
 */
package com.nornelix.daqiandy.ui.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.hugewaves.vidiwave.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import app.logging2.AppHelper
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils

object ShareUtils {

    /**
     * Set only by the load's failure callback, and nothing in this object clears it, so after one
     * failed load no later call tries again.
     */
    var loadFailed = false
    val lazyConfig: Lazy<SettingRequests> = lazy { SettingRequests() }
    /**
     * True while a config load started by buildShareContent is running, so that overlapping calls
     * skip starting another.
     */
    val configFetching = AtomicBoolean(false)

    /**
     * 给 URL 安全地添加查询参数
     */
    fun appendQueryParam(url: String?, key: String, value: String): String {
        if (url.isNullOrEmpty()) return ""
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(key, value)
            .toString()
    }

    fun copyToClipboard(url: String?) {
        // Uses the application context, so it works without an Activity, and it replaces whatever
        // the primary clip held before.
        val clipboard =
            DqApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, url)
        clipboard.setPrimaryClip(clip)
    }

    fun buildShareContent(
        title: String?,
        desc: String?,
        id: Long? = null,
        inType: Int = 1,
        url: String = "",
        matchType: String = ""
    ): String? {
        // Only types 5, 11 and 12 fill this from url before the template step, and for type 5 the
        // template result later replaces it.
        var shareUrl: String? = ""

        // === 获取分享配置 ===
        val configItem: ConfigItem? = when (inType) {
            1 -> ConfigKeys.getActorShareConfig()
            2 -> ConfigKeys.getCollectionShareConfig()
            3 -> ConfigKeys.getDetailShareConfig()
            4 -> ConfigKeys.getInstallShareConfig()
            5 -> {
                shareUrl = url
                ConfigKeys.getActivityShareConfig()
            }
            6 -> ConfigKeys.getWatchListShareConfig()
            7 -> ConfigKeys.getReelShareConfig()
            8 -> ConfigKeys.getTvDetailShareConfig()
            9 -> ConfigKeys.getMatchShareConfig()
            10 -> ConfigKeys.getSportMatchShareConfig()
            11, 12 -> {
                shareUrl = url
                null
            }
            13 -> ConfigKeys.getCricketDetailShareConfig()
            14 -> ConfigKeys.getUnlockShareConfig()
            17 -> ConfigKeys.getDetailShareConfig()
            else -> null
        }

        // Any type without a configuration, except 11 and 12 (which share the page's url), lands
        // here and returns null. At most one load runs at a time. After a failed load, loadFailed
        // stays set and no later call retries.
        if (configItem == null && inType != 11 && inType != 12) {
            // 配置未加载：尝试异步加载一次
            if (!configFetching.get() && !loadFailed) {
                // Set before the launch, so a call that arrives while the load is running sees
                // true and only returns null.
                configFetching.set(true)
                // The first lambda runs the loader and clears the flag, the second records failure
                // and clears the flag, and the third does nothing.
                PhoneDataFeatureManager2.launch(
                    {
                        // Creates a ShareConfigLoader and calls its invoke operator.
                        ShareConfigLoader()()
                        configFetching.set(false)
                    },
                    {
                        loadFailed = true
                        configFetching.set(false)
                    },
                    {
                    }
                )
            }
            // 配置异步加载中，立即返回 null
            return null
        }

        // === 构建 URL ===

        // 安全地构建各种 URL
        when (inType) {
            1, 2, 3, 17 -> {
                // 需要 #id 和 #locale 替换
                shareUrl = configItem?.value
                    ?.replace("#id", "$id")
                    ?.replace("#locale", getLocaleTag())
                // A template with a null value leaves shareUrl null, and appendQueryParam then
                // turns it into "".
                shareUrl = appendQueryParam(shareUrl, "from", "android")
                AppHelper.logPlainPair("ShareManager", "shareUrl===" + shareUrl)
            }

            4, 5 -> {
                // 只需要 #locale 替换
                shareUrl = configItem?.value
                    ?.replace("#locale", getLocaleTag())
                shareUrl = appendQueryParam(shareUrl, "from", "android")
            }

            6, 7, 8, 9, 13 -> {
                // 需要 #id 和 #locale 替换
                shareUrl = configItem?.value
                    ?.replace("#id", "$id")
                    ?.replace("#locale", getLocaleTag())
                shareUrl = appendQueryParam(shareUrl, "from", "android")
            }

            10 -> {
                // 需要 #matchId, #locale 和 #matchType 替换
                shareUrl = configItem?.value
                    ?.replace("#matchId", "$id")
                    ?.replace("#locale", getLocaleTag())
                    ?.replace("#matchType", matchType)
                shareUrl = appendQueryParam(shareUrl, "from", "android")
            }

            11, 12 -> {
                // 安全添加 from 参数
                shareUrl = if (shareUrl?.contains("?") == true) "$shareUrl&from=android"
                else "$shareUrl?from=android"
            }

            14 -> {
                val userInfo = UserSession.getCurrentUser()
                // #epid is always filled with -1, and #uid becomes "null" when there is no current
                // user.
                shareUrl = configItem?.value
                    ?.replace("#movieId", "$id")
                    ?.replace("#locale", getLocaleTag())
                    ?.replace("#epid", "-1")
                    ?.replace("#uid", "${userInfo?.uid}")
                shareUrl = appendQueryParam(shareUrl, "from", "android")
            }
        }


        // === 添加来源参数 ===
        shareUrl = addParamUrl(inType, shareUrl ?: "")
        AppHelper.logPlainPair("ShareManager", "shareUrl == $shareUrl")

        // === 构造分享文案 ===
        val shareContent = when (inType) {
            4 -> {
                "Hi friend, install " + AppUtils.getAppName(DqApplication.getApp()) + " to watch 100,000+ FREE Movies & TV Shows! Trust me！ This is the best App I've ever used\n**It includes all the movies from Netflix and Disney+ ect.**\nClick the secure link below to install it right away！\n" + shareUrl
            }

            6 -> {
                "Check out My Smart WatchList\n\nLet's watch movies and TV shows together in AppName!\n$shareUrl"
            }

            11, 12 -> {
                "$desc $shareUrl"
            }

            13 -> {
                "In " + AppUtils.getAppName(DqApplication.getApp()) + " you can watch Cricket Live Streaming for FREE！！Click this link to download Castle APP ，Let's Enjoy Cricket party！！\n" + shareUrl
            }

            10 -> {
                // "1" maps to football and "2" to basketball. Any other value, including the
                // default "", falls to cricket, and type 9 below uses the same mapping.
                val strLeague = when (matchType) {
                    "1" -> "football"
                    "2" -> "basketball"
                    else -> "cricket"
                }
                "Oops! I found an amazing App! Let's watch " + strLeague + " match together in " + AppUtils.getAppName(
                    DqApplication.getApp()
                ) + "! \n" + shareUrl
            }

            9 -> {
                val strLeague = when (matchType) {
                    "1" -> "football"
                    "2" -> "basketball"
                    else -> "cricket"
                }
                "Oops! I found an amazing App! Let's watch " + strLeague + " match together in " + AppUtils.getAppName(
                    DqApplication.getApp()
                ) + "! \n" + shareUrl
            }

            8 -> {
                "Oops! I found an amazing App! Let's watch Live Tv, Movies and Tv shows together in " + AppUtils.getAppName(
                    DqApplication.getApp()
                ) + "!\n" + shareUrl
            }

            3 -> {
                "Hi friend , Watched “" + title + "” for free on " + AppUtils.getAppName(DqApplication.getApp()) + " yet?\nClick to watch it now\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 \n" + shareUrl
            }

            14 -> {
                "I want to watch the full version of \"" + title + "\" for free on " + AppUtils.getAppName(
                    DqApplication.getApp()
                ) + ", Please click the link below to help me unlock it \n" + shareUrl
            }

            17 -> "$title\n$shareUrl"

            else -> {
                // Types 1, 2, 5 and 7 reach this branch. A description longer than 50 characters
                // is cut to its first 50 plus "...", 53 in all, and a null description prints as
                // "null".
                var shareDesc = desc
                val destLength = 50
                if (shareDesc != null && shareDesc.isNotEmpty() && shareDesc.length > destLength) {
                    shareDesc = shareDesc.substring(0, destLength) + "..."
                }
                "$title\n$shareDesc\n$shareUrl"
            }
        }
        AppHelper.logPlainPair("ShareManager", "content == $shareContent")
        return shareContent
    }

    /**
     * 获取当前语言标签
     * 处理 languageBean 为 null 的情况
     */
    fun getLocaleTag(): String {
        // Falls back to "en-US" when no language is stored or the stored one has no value.
        return HttpPrefs.getLanguage()?.value ?: "en-US"
    }

    fun addParamUrl(type: Int, shareUrl: String): String {
        // Only types 4 to 14, 16 and 17 are listed, so any other number is tagged "player".
        val param = when (type) {
            1 -> "actor"
            2 -> "collections"
            3 -> "detail"
            4, 5, 6, 9, 10, 14 -> ""
            7 -> "reel"
            8 -> "tvdetail"
            11, 12 -> "h5share"
            13 -> "cricdetail"
            16 -> "freeshare"
            17 -> "reducetime"
            else -> "player" // 兜底
        }

        // An empty tag returns the input unchanged, including "".
        if (param.isEmpty()) return shareUrl

        // An empty shareUrl stays "", because appendQueryParam returns "" for empty input.
        val newUrl = appendQueryParam(shareUrl, "udfrom", param)
        AppHelper.logInfoTagged("addParamUrl===$newUrl")
        return newUrl
    }

    fun shareApkFile(context: Context, onErro: () -> Unit) {
        val packageManager = context.packageManager
        var appPosition: File
        try {
            // API 33 and above need the PackageInfoFlags overload, while older releases take an
            // int flag.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(context.packageName, 0)
            }
            appPosition = packageInfo.applicationInfo?.sourceDir?.let {
                File(it)
            } ?: throw Exception("application info is null")
            if (!appPosition.exists()) {
                onErro.invoke()
                return
            }

            // 复制 APK 到 filesDir 下再分享
            AppHelper.logDebugXLog("share Apk film copy start")
            // The copy lives in filesDir under a name built from the app_name string, so the
            // FileProvider URI below can point at it.
            val sharedApk = File(context.filesDir, "${context.getString(R.string.app_name)}_official.apk")
            // Copies only when no copy exists or its byte length differs from the installed APK,
            // so repeated shares can reuse the earlier copy.
            if (!sharedApk.exists() || sharedApk.length() != appPosition.length()) {
                FileInputStream(appPosition).use { inSt ->
                    FileOutputStream(sharedApk).use { out ->
                        inSt.copyTo(out)
                    }
                }
            }
            // 使用复制后的文件进行分享
            appPosition = sharedApk
            AppHelper.logDebugXLog("share Apk film copy end  App Position=$appPosition")
        } catch (e: Exception) {
            e.printStackTrace()
            onErro.invoke()
            return
        }
        try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws if no
            // provider path covers the file, and the catch then calls onErro.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                appPosition
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/vnd.android.package-archive"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the content URI without any storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = Intent.createChooser(shareIntent, " ")
            // resolveActivity returns null when nothing can handle the chooser, and that case is
            // reported through onErro instead of starting it.
            if (chooser.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooser)
            } else {
                onErro.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErro.invoke()
        }
    }


    fun shareText(context: Activity, shareText: String?, onErro: () -> Unit) {
        // Null, empty or whitespace-only text calls onErro without opening any sheet.
        if (shareText.isNullOrBlank()) {
            onErro.invoke()
            return
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

        val chooser = Intent.createChooser(shareIntent, "")
        if (chooser.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
        } else {
            onErro.invoke()
        }
    }

    fun shareTextForResult(activity: Activity, shareText: String, onErro: () -> Unit) {
        // Reset to 0 before the blank check, so blank text or a missing handler leaves it at 0.
        ApplicationLifecycleController.instance.shareState.set(0)
        if (shareText.isBlank()) {
            onErro.invoke()
            return
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)

        val chooser = Intent.createChooser(shareIntent, "")
        if (chooser.resolveActivity(activity.packageManager) != null) {
            // The result comes back to this activity's onActivityResult under this request code.
            activity.startActivityForResult(chooser, 0x042d)
            // Set to 1 only after the chooser has been started.
            ApplicationLifecycleController.instance.shareState.set(1)
        } else {
            onErro.invoke()
        }
    }

}
