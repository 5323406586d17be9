/*
 * Runs start-up network loads on a private background coroutine scope and saves the API server
 * that was chosen. launchWithHandlers is the common path for this work: it turns failures into
 * ApiException and always runs a completion callback. loadHomeData starts the banner and home-list
 * loaders in parallel, and checkServer hands its completion to DomainTestContinuation. The shared
 * instance in the companion object holds the lazily created repositories and the bannerLoadState
 * flag that the loaders write. saveBaseUrlConfig writes a server into preferences, the app's site,
 * Retrofit's "domainName" and the per-domain-type cache.
 */
package com.nornelix.daqiandy.app

import android.net.Uri
import android.os.Handler
import android.os.Looper
import apierror.ApiException
import app.env.ENVIRONMENT
import app.logging2.AppHelper
import app.store.HttpPrefs
import com.bumptech.glide.Glide
import com.nornelix.base.bean.ServerUrlBean
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.base.bean.GlobalRepository
import com.nornelix.daqiandy.commonrepository.AdUserGroupRepository
import com.nornelix.daqiandy.ui.homepage.HomeRepository
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.king.retrofit.retrofithelper.RetrofitHelper
import com.bumptech.glide.request.RequestOptions as h_2
import apierror.HandleExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用数据管理器
 *
 * 负责首页数据的预加载与缓存，以及服务器地址配置的保存
 */
class AppDataManager {

    // 事件传递流
    val events = MutableSharedFlow<Any>(replay = 1)

    val requestCounter = AtomicInteger(0)

    val pendingIndex = AtomicInteger(-1)

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 添加URL参数
     *
     * @param url 原始URL
     * @param params 参数集合
     * @return 添加参数后的完整URL
     */
    internal fun buildUrl(url: String, params: HashMap<String, *>?): String {
        // Adds each parameter to any query the URL already has, converting values with toString,
        // so a null value becomes "null". For example, "a/b" with {page=1} gives "a/b?page=1".
        // Parameter order follows HashMap iteration, and a null map returns the URL unchanged.
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        params?.forEach { builder.appendQueryParameter(it.key, it.value.toString()) }
        return builder.toString()
    }

    /**
     * 预加载图片到缓存
     *
     * @param imgUrl 图片URL
     */
    internal fun preloadImage(imgUrl: String) {
        // Blocks the calling thread on Glide's get(), so it must run off the main thread; here it
        // is reached from an IO coroutine. Blank URLs are skipped. If the first download throws or
        // yields no existing file, the image is downloaded once more, and errors from that second
        // try are printed and swallowed.
        if (!imgUrl.isBlank()) {
            try {
                try {
                    val appContext = AppContextHelper.getApp()
                    if (Glide.with(appContext).downloadOnly().load(imgUrl).apply(h_2())
                            .submit().get().exists()
                    ) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 首次下载未得到缓存文件时再尝试一次
                val appContext = AppContextHelper.getApp()
                Glide.with(appContext).downloadOnly().load(imgUrl).apply(h_2()).submit()
                    .get().exists()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载首页数据
     * 包括首页Banner以及首页分类列表
     */
    fun loadHomeData() {
        // The outer task only starts two independent loaders and returns. Each loader has empty
        // handlers, so its failures are silently dropped and never reach the outer log.
        launchWithHandlers({
            launchWithHandlers({ BannerLoadSuspendLambda(this)() }, {}, {})
            launchWithHandlers({ HomePageListSuspendLambda(this)() }, {}, {})
        }, {
            AppHelper.logInfoTagged("sportsBanner-------${it.message}")
        }, {

        })
    }

    /**
     * 启动带有错误和完成回调的协程任务
     *
     * @param block 协程任务体
     * @param onError 任务出错回调
     * @param onCompleted 任务完成回调（包括成功或失败后的收尾）
     */
    fun launchWithHandlers(
        block: suspend () -> Unit,
        onError: suspend (ApiException) -> Unit,
        onCompleted: suspend () -> Unit
    ) {
        // Any other exception reaches onError as an ApiException too; cancellation propagates.
        // onCompleted runs in every case.
        scope.launch(Dispatchers.IO) {
            // CancellationException extends Exception, so it must be caught before the generic
            // catch and rethrown; otherwise cancellation would be reported through onError. The
            // finally block also runs on cancellation. In that case, a suspending onCompleted
            // throws at its first suspension point.
            try {
                block()
            } catch (e: ApiException) {
                onError(e)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(HandleExceptionUtil.toApiError(e))
            } finally {
                onCompleted()
            }
        }
    }

    /**
     * SupervisorJob lets one failing launch end without cancelling the other tasks started on this
     * scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    internal val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    // The repositories that the start-up loaders read, each made on first use.
    val pageState = lazy { SettingRequests() }
    val categoryState = lazy { AdUserGroupRepository() }
    val bannerState = lazy { GlobalRepository() }
    val homeViewModel = lazy { homeRepository }
    val settingRequests: SettingRequests get() = pageState.value
    val globalRepository: GlobalRepository get() = bannerState.value

    fun launchSafely(
        block: suspend () -> Unit,
        onError: suspend (ApiException) -> Unit,
        onCompleted: suspend () -> Unit
    ) = launchWithHandlers(block, onError, onCompleted)

    /** Makes [server] the one every request goes to. */
    fun applyServerUrl(server: ServerUrlBean) = saveBaseUrlConfig(server)

    /**
     * Checks candidate server [index] of [servers] (ServerSelectRunnable): its security key is
     * fetched, and each finished check is counted by DomainTestContinuation, which starts the
     * start-up loads once a server is settled.
     */
    fun checkServer(servers: List<ServerUrlBean>, index: Int) {
        launchWithHandlers({ SecurityKeyFetcher.run(this, servers, index) }, { NoopSuspendHook.run(it) }, { DomainTestContinuation(this, servers) })
    }

    suspend fun loadServerTime() = SearchViewModel(this).syncServerTime()

    suspend fun loadLanguageConfig() = LanguageSyncContinuation(this).invoke()

    /** The start-up config groups (agreements, VIP, sports, AI, domain test...), written into ConfigKeys. */
    suspend fun loadStartUpData() = ConfigItemsApplier(this)

    suspend fun loadAdsState() = AdsStateFetcher.run(this)

    suspend fun loadQuickPhoneState() = QuickPhoneStateUploader.run(this)

    /**
     * The Brazil and Mexico builds' region config (group "region_config"): how the device's region
     * is checked, kept under ConfigKeys.KEY_REGION_CHECK_TYPE for the device reports.
     */
    suspend fun loadRegionConfig() {
        // A result that is not a Success holding a list returns without change. The first item
        // with the region-check key is used, and a value that does not parse as an integer leaves
        // the stored setting untouched; for example, "2" stores 2.
        val result = settingRequests.submitStringList(arrayOf("region_config"))
        val items = (result as? com.nornelix.base.Success<*>)?.data as? List<*> ?: return
        items.filterIsInstance<com.nornelix.daqiandy.bean.ConfigItem>()
            .firstOrNull { it.key == com.nornelix.daqiandy.config.ConfigKeys.KEY_REGION_CHECK_TYPE }
            ?.value?.toIntOrNull()
            ?.let { AppHelper.putIntValue(com.nornelix.daqiandy.config.ConfigKeys.configStore, com.nornelix.daqiandy.config.ConfigKeys.KEY_REGION_CHECK_TYPE, it) }
    }

    /**
     * The banner loader moves this only from 0 to 1, so any other value already set is left as it
     * is.
     */
    internal val bannerLoadState: AtomicInteger = AtomicInteger(0)

    companion object {
        // Created once on first access. The SYNCHRONIZED mode ensures threads racing at start-up
        // share one instance.
        val instance: AppDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppDataManager()
        }

        // Steps run in this order: save "BaseUrl", set the site domain, point Retrofit's
        // "domainName" at the API URL, then record the server for the current domain type. An
        // empty name is filled in on the passed bean itself before it is cached.
        fun saveBaseUrlConfig(selectedMirror: ServerUrlBean) {
            val mirrorUrl = selectedMirror.createApiUrl()
            // 保存到全局配置
            AppHelper.putStringValue(HttpPrefs.store, "BaseUrl", mirrorUrl)

            val apiUrl = selectedMirror.createApiUrl()
            // 更新域名
            AppHelper.getInstance().site = ENVIRONMENT.getDomain(apiUrl)

            RetrofitHelper.getInstance().putDomain("domainName", apiUrl)

            // 更新缓存
            if (selectedMirror.name.isNullOrEmpty()) {
                selectedMirror.name = ServerUrlCache.getDomainBaseUrl()
            }
            ServerUrlCache.selectedServerByDomain[ServerUrlCache.currentDomainType] = selectedMirror
        }
    }

}
