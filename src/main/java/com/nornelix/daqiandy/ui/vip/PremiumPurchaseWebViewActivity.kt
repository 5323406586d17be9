/*
 * Shows the premium purchase screen in one of two modes, chosen in initData from a stored page
 * type: a WebView page driven through a script bridge and JavaScript calls, or a native layout of
 * plans, rights and benefit cards fed by view-model LiveData. initData copies the launch extras
 * into the view model, wires clicks and observers for the chosen mode, then calls
 * refreshPurchaseView, which builds the views and starts the loads. A chosen plan becomes a
 * payment through startPayment, launchPayment, the channel dialog and onPaymentChannelSelected,
 * which picks the purchase call from whichever of sell info, activity, agent order or upgrade is
 * set. After an outside payment, onResume asks the page for the order state or polls the order,
 * and back handling can then be blocked. Operation popups wait in two queues and are shown one at
 * a time per queue, only while the page is visible.
 */
package com.nornelix.daqiandy.ui.vip

import kotlin.jvm.internal.Ref

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.SelectResultCallback
import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout
import com.aliyun.svideo.common.utils.DensityUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.DiscountInfosBean
import com.nornelix.daqiandy.bean.ShowEntryAndIsAgentBean
import com.nornelix.daqiandy.bean.UpgradeRemindBean
import com.nornelix.daqiandy.bean.VipPageInfoDetail
import com.nornelix.daqiandy.bean.VipPaymentChannelBean
import com.nornelix.daqiandy.config.ConfigKeys as RemoteConfig
import com.nornelix.daqiandy.flow.GuardedCallback
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.filmdetail.ChangeOfMindDialogCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonOperationDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonOperationTopDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.GridSpacingItemDecoration as GridSpaceItemDecoration
import com.nornelix.daqiandy.ui.filmdetail.fragment.RetainRechargeFragment
import com.nornelix.daqiandy.ui.game.JsResultCallback
import com.nornelix.daqiandy.widgets.CommonTipDialog
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.nornelix.daqiandy.utils.CommonUtils
import app.binding.VipWebViewBinding
import dialogext.DialogExt
import launcher.ActivityLauncher as PaymentDialogFactory
import app.support2.LiveEventBus2 as FlowBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils
import report.VipEventReporter
import report.VipPurchaseEvent
import java.lang.reflect.Field
import java.util.Locale
import launcher.ActivityLauncher
import app.adapter.HomeMultiAdapter
import app.adapter.MultipleHistoryAdapter
import app.common.CoreUtils
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.activities.CommonPopupManager
import app.store.UserSession
import app.util3.AppHelper
import app.util3.RecyclerUtils
import app.util3.dp2px
import app.view.hooks.installSafeClick
import app.binding.PaymentSuccessBinding
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.ApplicationLifecycleController
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.member.VipConfig
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.ui.game.MultiWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import com.nornelix.daqiandy.ui.setting.FunctionObserver
import com.nornelix.daqiandy.utils.RegionUtils
import tracking.AnalyticsProvider
import tracking.AnalyticsBundleBuilder as EventParams
import tracking.AnalyticsProvider as FirebaseHolder
import com.nornelix.daqiandy.ui.filmdetail.fragment.DialogUtils
import dialog.showSafely
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * BaseMvvmActivity supplies binding and mSwipeBackHelper used throughout; viewModel comes from
 * viewModels(), so it is scoped to this activity and outlives configuration changes.
 */
class PremiumPurchaseWebViewActivity :
    BaseMvvmActivity<VipWebViewBinding, VipViewModel3>() {

    /**
     * The top operation popup now on screen; showTopPopup opens a new one only while this is null.
     */
    @JvmField var topPopupDialog: CommonOperationTopDialogFragment? = null
    var secondaryJob: Job? = null
    var extraState: LoadingDialogFragment? = null
    /**
     * Created first thing in initData; reading imagePicker before that throws, because its getter
     * asserts non-null with !!.
     */
    var lifecycleHelper: androidx.camera.lifecycle.ImagePicker? = null

    /** The picker that the web page's file input opens from Android 13 on (made in initData). */
    val imagePicker: androidx.camera.lifecycle.ImagePicker get() = lifecycleHelper!!
    /**
     * Set by disableSwipeBack; while true, onBackPressed returns at once and dispatchKeyEvent
     * swallows the back key, so the user cannot leave by back or swipe.
     */
    var swipeBackStopped = false
    @JvmField
    var dialogFragment: VipCodeDialog? = null
    /**
     * The channel dialog from launchPayment; onResume dismisses it when a Brazilian payment has
     * succeeded.
     */
    var paymentChannelDialog: VipPaymentDialog? = null

    /** The order whose payment page is open; -1 when none. */
    var pendingOrderId = -1L
    /**
     * Kept so showVipTipDialog can refuse to stack a second tip dialog on a visible one.
     */
    var tipDialog: VipPurchaseTipDialogFragment? = null
    /**
     * Guard for runGuarded: while true, a second call runs its callback at once instead of
     * launching another check.
     */
    var isRequestInFlight = false
    var pendingFlag = true

    /** Set once the discount list has arrived; later lists may start the payment at once. */
    var wasLoaded = false
    var tipPopup: BrazilPayDialog? = null
    var dialogAdapter: PurchaseDialogAdapter? = null
    /**
     * False until the first onResume; that resume sets it, so every later resume is handled as a
     * return from an outside payment.
     */
    var isPayBack = false
    /**
     * Null before the first resume, true after onResume and false after onPause; both popup
     * methods show nothing unless it is exactly true.
     */
    var isPageVisible: Boolean? = null
    /**
     * True for the web purchase page; set once in initData and read by back handling, onResume and
     * refreshPurchaseView.
     */
    var isNewVipPage = false
    var loadJob: Job? = null
    var purchaseAdapter: VipPurchaseAdapter? = null
    var premiumAdapter: PremiumCodeAdapter? = null
    var changeOfMindDialogUrl: String? = null
    /**
     * Written by loadWebUrl together with urlLoaded, which it resets to false for each new load.
     */
    var currentUrl: String? = null
    var urlLoaded = false
    @JvmField var commonDialog: CommonOperationDialogFragment? = null
    /**
     * initJob and secondaryJob hold the two lifecycleScope collectors started in initData, so they
     * end with the activity's lifecycle.
     */
    var initJob: Job? = null

    override val viewModel: VipViewModel3 by viewModels()

    /**
     * Holds the order id that onResume passes to pollOrderStatus; -1 means there is no order to
     * check.
     */
    var isFirstLaunch = -1L
    var isFirstLaunchFlag = true
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Center popups wait in topPopupQueue and top popups in bottomPopupQueue; the head of each
     * queue is the one considered for display.
     */
    @JvmField val topPopupQueue = ArrayList<CommonPopupDialogBean>()
    @JvmField val bottomPopupQueue = ArrayList<CommonPopupDialogBean>()

    /**
     * Old page: shows the change-of-mind dialog when the view model asks for it, otherwise leaves
     * through the normal back path. Web page: the decision goes to the page script, whose answer
     * reaches JsResultCallback.
     */
    fun handleBackPressed() {
        if (!isNewVipPage) {
            if (viewModel.shouldShowChangeOfMind()) {
                showChangeOfMindDialog()
                return
            }
            super.onBackPressed()
            return
        }
        // The result arrives asynchronously on the main thread, so this method returns before the
        // page has decided anything.
        binding.vipWeb.evaluateJavascript("isShowChangeOfMindDialog()", JsResultCallback(3))
    }

    /**
     * True only when a bean exists for the position and its enable flag is set; a missing bean
     * counts as disabled.
     */
    suspend fun isAdsEnabled(position: Int): Boolean {
        val bean = AdsConfig.getAdsBean(position) as AdsStateBean?
        return bean != null && bean.enable
    }

    /**
     * z is false on the first build from initData; a true value only refreshes data and skips
     * creating layout managers, decorations and adapters, which would otherwise be added a second
     * time.
     */
    fun refreshPurchaseView(z: Boolean) {
        // Web mode sets up the WebView once and asks the view model for the page URL; nothing
        // after the return runs for it.
        if (isNewVipPage) {
            binding.flWeb.visibility = View.VISIBLE
            binding.ctlVip.visibility = View.GONE

            val tvRetry = binding.layoutErrorView.tvTry
            // The retry button on the error layout shown by showErrorState.
            installSafeClick(PremiumPurchaseCallback(this, 10), tvRetry)

            // Root and WebView share the theme color so the area behind a page that is still
            // loading matches the screen.
            val color = ContextCompat.getColor(this, R.color.theme_color)
            binding.rootLayout.setBackgroundColor(color)
            binding.vipWeb.setBackgroundColor(color)

            val webSettings = binding.vipWeb.getSettings()
            webSettings.setJavaScriptEnabled(true)
            // Enable DOM storage API for web resources
            webSettings.setDomStorageEnabled(true)
            // Allow JavaScript to open windows automatically
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.setBlockNetworkImage(false)
            // Enable database API for web resources
            webSettings.setDatabaseEnabled(true)
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
            // Disallow file-from-file requests
            webSettings.setAllowFileAccessFromFileURLs(false)
            // Disallow universal file access
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            // Enable plugins
            webSettings.setPluginState(WebSettings.PluginState.ON)
            // Disallow file operations
            webSettings.setAllowFileAccess(false)
            // Support overview mode
            webSettings.setLoadWithOverviewMode(true)
            // Use wide viewport for better display
            webSettings.setUseWideViewPort(true)
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)

            // Page navigation and chrome events go to these clients; file choosing for the page's
            // inputs relies on the chrome client together with imagePicker and the permission flow
            // below.
            val webViewClient = MultiWebViewClient(this, 2)
            binding.vipWeb.setWebChromeClient(SwitchedWebChromeClient(this, 5))
            binding.vipWeb.setWebViewClient(webViewClient)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            // Set the default text encoding to UTF-8
            binding.vipWeb.getSettings().setDefaultTextEncodingName("UTF-8")
            // Bridge object exposed to page scripts
            binding.vipWeb.addJavascriptInterface(PremiumPurchaseJsBridge(this, this), "androidClilent")

            // Purchase-source event: type as a string, title or "" when absent, and movie_id as a
            // string, so a launch with no film and default extras logs type "1", title "" and
            // movie_id "-1".
            val purchaseType = viewModel.inputJumpType
            val filmName = viewModel.filmName
            val movieID = viewModel.lastSyncTime
            val params = Bundle()
            params.putString("type", purchaseType.toString())
            params.putString("title", filmName ?: "")
            params.putString("movie_id", movieID.toString())
            AnalyticsProvider.getAnalytics().logEvent("purchase_source", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "purchase_source")

            // The URL reaches loadWebUrl through webUrlLiveData, observed in initData only in web
            // mode.
            viewModel.requestWebUrl()
            return
        }

        // Native mode: the WebView container is hidden and the plan layout shown.
        binding.flWeb.visibility = View.GONE
        binding.ctlVip.visibility = View.VISIBLE
        // The validity line appears only for a logged-in user when f_2.B() is true; the expiry
        // date inside it is recolored from white to the highlight color.
        if (viewModel.isLogin()) {
            if (androidx.media3.exoplayer.f_2.B()) {
                binding.vipLineTime.visibility = View.VISIBLE
                val premium = getString(R.string.premium)
                val expireTime = VipManager.formatVipEndDate()
                val vipLineTime = binding.vipLineTime
                vipLineTime.text = AppContextHelper.getApp()
                    .getString(R.string.your_standard_plan_valid_till, premium, expireTime)
                CommonUtils.colorSubstring(
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.color_FFF4A9),
                    binding.vipLineTime,
                    expireTime
                )
            } else {
                binding.vipLineTime.visibility = View.GONE
            }
        } else {
            binding.vipLineTime.visibility = View.GONE
        }
        if (!z) {
            // Plans are laid out two per row with 12 and 9 dp gaps, and can be selected.
            binding.recyclerVipPurchase.layoutManager = GridLayoutManager(this, 2)
            val decoration = GridSpaceItemDecoration(
                dp2px(this, 12.0f).toInt(),
                dp2px(this, 9.0f).toInt(),
                1
            )
            RecyclerUtils.addDecoration(binding.recyclerVipPurchase, decoration)
            val adapter = VipPurchaseAdapter(R.layout.item_vip_purchase, ArrayList())
            adapter.selectable = true
            purchaseAdapter = adapter
            binding.recyclerVipPurchase.adapter = purchaseAdapter
            val currentAdapter = purchaseAdapter
            if (currentAdapter != null) {
                // Long clicks pass through a throttle before reaching the page handler, so rapid
                // repeats are dropped.
                CoreUtils.setThrottledLongClick(currentAdapter, PurchasePageClickHandler(this, 1))
            }
        }
        if (!z) {
            binding.recyclerVipExtraBenefit.layoutManager = LinearLayoutManager(this)
            RecyclerUtils.addDivider(
                binding.recyclerVipExtraBenefit,
                Color.parseColor("#00000000"),
                (resources.displayMetrics.density * 12).toInt()
            )
            // One adapter serves three card kinds: item types 1, 2 and 0 map to their own layouts,
            // chosen per item by its type.
            val codeAdapter = MultipleHistoryAdapter(1, null)
            codeAdapter.addItemType(1, R.layout.item_get_movie_tickets)
            codeAdapter.addItemType(2, R.layout.item_buy_premium_code)
            codeAdapter.addItemType(0, R.layout.item_purchase_premium_code)
            premiumAdapter = codeAdapter
            binding.recyclerVipExtraBenefit.adapter = premiumAdapter
            val currentAdapter = premiumAdapter
            if (currentAdapter != null) {
                CoreUtils.setThrottledLongClick(currentAdapter, PurchasePageClickHandler(this, 0))
            }
        }
        if (!z) {
            // Rights are shown in a horizontal row whose items are fed by tvPermissionItemsLive.
            val vipRightsAdapter = HomeMultiAdapter(R.layout.adapter_vip_rights_item, arrayListOf(), 5)
            binding.rlVipRights.adapter = vipRightsAdapter
            binding.rlVipRights.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Spread the rights items evenly across the remaining screen width
            val dpValue = (DensityUtils.getScreenSize(this)[0] - (resources.displayMetrics.density * 309.0f).toInt()) /
                5 / resources.displayMetrics.density
            // Gap worked through: a 1080 px screen at density 3 leaves 1080 − 927 = 153 px beside
            // 309 dp of items; 153 / 5 = 30 in integer math, 30 / 3 = 10 dp, and back to 30 px per
            // divider.
            RecyclerUtils.addDivider(
                binding.rlVipRights,
                ContextCompat.getColor(this, R.color.transparent),
                (resources.displayMetrics.density * dpValue).toInt()
            )
            val rightsData = viewModel.tvPermissionItemsLive
            val rightsObserver = VipRightsObserver(vipRightsAdapter, 1)
            rightsData.observe(this, FunctionObserver(rightsObserver, 23))
        }
        // Page info, entry state and, below, VIP info load as separate view-model coroutines whose
        // results arrive through the LiveData observed in initData.
        viewModel.launch({ viewModel.loadVipPageInfo() }, {}, {})

        viewModel.launch({ ShowEntryCoroutine(viewModel)() }, {}, {})
        if (viewModel.isLogin()) {
            // Relies on a logged-in user always having a current session user; otherwise !! throws
            // here.
            val user = UserSession.getCurrentUser()!!
            val imgHead = binding.imgHeadLogout
            val userImg = user.userImg
            // A missing avatar URL becomes "", so the placeholder drawable is shown.
            AppHelper.loadImage(imgHead, this, userImg ?: "", R.drawable.ic_vip_head, 8)
            binding.tvUserName.text = user.nickname
            // A valid VIP gets the highlight-colored name and the premium badge; anyone else gets
            // white text and no badge.
            if (!!VipManager.lazyHolder.value.isVipValid()) {
                binding.tvUserName.setTextColor(ContextCompat.getColor(this, R.color.color_FFF4A9))
                binding.imgVipPremium.visibility = View.VISIBLE
            } else {
                binding.imgVipPremium.visibility = View.GONE
                binding.tvUserName.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            binding.imgMessage.visibility = View.VISIBLE
        } else {
            binding.imgMessage.visibility = View.GONE
            binding.imgVipPremium.visibility = View.GONE
        }
        binding.llLogin.visibility = View.VISIBLE
        binding.tvOrderHistory.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the red mark's space in the layout.
        binding.tvRed.visibility = View.INVISIBLE
        if (viewModel.isLogin()) {
            viewModel.launch({ VipInfoSyncCoroutine(viewModel)() }, {}, {})
        }
        // The share-based benefit is requested only when the user does not both be logged in and
        // hold a premium code, and the remote flag shareFissionOn is on; every other case passes
        // false.
        if (viewModel.isLogin() && VipStateUtils.hasPremiumCode()) {
            viewModel.ensureAdBenefit(premiumAdapter, false)
        } else if (app.logging2.AppHelper.getBooleanValue(RemoteConfig.kv, "shareFissionOn", false)) {
            viewModel.ensureAdBenefit(premiumAdapter, true)
        } else {
            viewModel.ensureAdBenefit(premiumAdapter, false)
        }
        CommonPopupManager.instance.fetchPopups(3)

        // Brazilian users never see the redeem-code row.
        if (RegionUtils.isBrazil(AppContextHelper.getApp())) {
            binding.llPremiumRedeemCode.visibility = View.GONE
        }

        // Same label rule as updatePriceText: renew text when f_2.B() is true, pay text otherwise.
        if (androidx.media3.exoplayer.f_2.B()) {
            binding.tvMonth.text = getString(R.string.renew_now1)
        } else {
            binding.tvMonth.text = getString(R.string.pay_now1)
        }

        // Upgrade entry and upgrade reminder are fetched only when f_2.B() is true; their results
        // reach the upgrade observers wired in initData.
        if (androidx.media3.exoplayer.f_2.B()) {
            viewModel.launch(
                FetchUpgradeEntryBlock(viewModel, null),
                FetchUpgradeEntryError(2, null),
                FetchUpgradeEntryDone(1, null),
                false,
                false
            )
            viewModel.launch(
                FetchUpgradeRemindBlock(viewModel, null),
                FetchUpgradeRemindError(2, null),
                FetchUpgradeRemindDone(1, null),
                false,
                false
            )
        }

        binding.premiumPlanUpgradeLayout.setOnUpgradeClickListener(PurchaseActivityCallback(this, 1))
    }

    /**
     * The error view is hidden before each load so a retry starts from a clean screen.
     */
    fun loadWebUrl(url: String) {
        currentUrl = url
        urlLoaded = false
        binding.layoutErrorView.root.visibility = View.GONE
        binding.vipWeb.loadUrl(url)
    }

    /** The page's refresh after a login (see [loadVipPage]), as the login callbacks name it. */
    fun launchLifecycleTask(z: Boolean) = loadVipPage(z)

    /**
     * The log reports the inverted VIP validity together with the page type; the refresh itself
     * runs as a coroutine on the main dispatcher, tied to this activity's lifecycle.
     */
    fun loadVipPage(z: Boolean) {
        AppHelper.logDebugXLogPair("PremiumPurchase", 
            "vip_pucharse===login state===111==" + !VipManager.lazyHolder.value.isVipValid() +
                "==viewModel.inputPageType===" + viewModel.inputPageType
        )
        lifecycleScope.launch(Dispatchers.Main, block = LoadVipPageTask(this, z, null))
    }

    /**
     * Opens an outside link: deep links go straight to the system, web links to a Custom Tab, and
     * a failed Custom Tab falls back to a plain browser intent.
     */
    fun openWebUrl(targetUrl: String) {
        if (targetUrl.isBlank()) {
            AppHelper.logDebugXLogPair("PremiumPurchase", "openSystemWeb: url is null or blank")
            return
        }
        // Callers may be on the JavaScript bridge thread; the call is reposted to the UI thread
        // and runs again from the top.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(OpenWebRunnable(this, targetUrl, 0))
            return
        }
        try {
            val trimmed = targetUrl.trim().toString()
            val uri = Uri.parse(if (!trimmed.contains("://")) "https://$trimmed" else trimmed)
            val scheme = uri.scheme
            val normalizedScheme = scheme?.lowercase(Locale.ROOT)
            // Non-web schemes are handed to the system first
            if (normalizedScheme != null && normalizedScheme != "http" && normalizedScheme != "https") {
                // If no app takes the deep link, the method falls through and tries the same URI
                // in a Custom Tab.
                try {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.addCategory("android.intent.category.BROWSABLE")
                    startActivity(intent)
                    return
                } catch (e: Exception) {
                    AppHelper.logDebugXLogPair("PremiumPurchase", "openSystemWeb: launch deep link failed: $e")
                }
            }

            try {
                // OR-ing in 0xFF000000 forces full opacity, so 0x00112233 becomes 0xFF112233 for
                // toolbar and navigation bar.
                val toolbarColor = ContextCompat.getColor(this, R.color.theme_color) or 0xFF000000.toInt()
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setUrlBarHidingEnabled(true)
                val params = Bundle()
                params.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                params.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", toolbarColor)
                builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).setNavigationBarColor(toolbarColor).build())
                builder.build().launchUrl(this, uri)
            } catch (e: Exception) {
                AppHelper.logDebugXLogPair("PremiumPurchase", "openSystemWeb: CustomTabs launch failed, fallback to system browser: $e")
                // If this fallback also throws, the outer catch logs it and the link is not
                // opened.
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.addCategory("android.intent.category.BROWSABLE")
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppHelper.logDebugXLogPair("PremiumPurchase", "openSystemWeb====error==$e")
        }
    }

    /**
     * Reached when a channel is picked in the payment dialog; only channels with redirectType 2
     * start a purchase, and others are only reported.
     */
    fun onPaymentChannelSelected(bean: VipPaymentChannelBean) {
        val inputJumpType = viewModel.inputJumpType
        val filmName = viewModel.filmName
        val title = bean.title
        // Spaces in the channel title become underscores for the report, so "Bank Card" is logged
        // as "Bank_Card".
        VipEventReporter.reportChannel(18, inputJumpType, filmName, title?.replace(" ", "_"), 1L, viewModel.lastSyncTime)
        val redirectType = bean.redirectType
        if (redirectType != 2) {
            return
        }
        // Only the first set source is used, in this order: plan sell info, activity, agent order,
        // upgrade. Missing ids fall back to 0.
        if (viewModel.selectedSellInfo != null) {
            // With a plan chosen, f_2.B() picks the renewal call over the first-purchase call.
            if (androidx.media3.exoplayer.f_2.B()) {
                val channelId = bean.id ?: 0
                val sellId = viewModel.selectedSellInfo?.id ?: 0L
                viewModel.launch(
                    { viewModel.renewVipPurchase(channelId, sellId, bean.idCard, bean.realName) },
                    {},
                    { viewModel.payStatusLive.postValue(false) },
                    false
                )
                return
            }
            val channelId = bean.id ?: 0
            val sellId = viewModel.selectedSellInfo?.id ?: 0L
            viewModel.launch(
                { viewModel.vipPurchaseContinuation(channelId, sellId, bean.idCard, bean.realName) },
                {},
                { viewModel.payStatusLive.postValue(false) },
                false
            )
            return
        }
        if (viewModel.activitiesBean != null) {
            val activityId = viewModel.activitiesBean!!.activityId ?: ""
            val channelId = bean.id ?: 0
            val productId = viewModel.activitiesBean!!.productId ?: ""
            viewModel.launch(
                { viewModel.submitPurchase(activityId, channelId, productId, bean.idCard, bean.realName) },
                {},
                { viewModel.payStatusLive.postValue(false) },
                false
            )
            return
        }
        if (viewModel.agentOrder != null) {
            // A guest with guest pay enabled is sent to log in first; LoginCallback takes over
            // from there.
            if (!viewModel.isLogin() && viewModel.isGuestPayEnabled) {
                viewModel.login(this, LoginCallback(this, 7))
                return
            }
            val agentOrderId = viewModel.agentOrder?.id
            val channelId = bean.id ?: 0
            val orderId = viewModel.agentOrder?.id ?: 0L
            viewModel.launch(
                { redeemCode(viewModel, channelId, orderId, bean.idCard, bean.realName, agentOrderId) },
                {},
                { viewModel.payStatusLive.postValue(false) },
                false
            )
            return
        }
        if (viewModel.upgradeSellInfo != null) {
            if (!viewModel.isLogin() && viewModel.isGuestPayEnabled) {
                viewModel.login(this, LoginCallback(this, 8))
                return
            }
            // The upgrade purchase needs the reminder bean for the source order; without it
            // nothing is started.
            val value = viewModel.upgradeRemindLiveData.value as UpgradeRemindBean?
            if (value != null) {
                val channelId = bean.id ?: 0
                val srcOrderId = value.srcOrderId
                val sellId = viewModel.upgradeSellInfo?.id
                viewModel.launch(
                    { upgradeVipPurchaseSuspend(viewModel, channelId, srcOrderId, sellId, bean.idCard, bean.realName) },
                    {},
                    { viewModel.payStatusLive.postValue(false) },
                    false
                )
            }
        }
    }

    /**
     * 0 posts a purchase event on the "vip_purchase" bus and leaves no result; any other value
     * returns RESULT_OK with success or failure by login state, echoing the caller's input,
     * quality position and download extras.
     */
    fun finishWithResult(isSuccess: Int) {
        if (isSuccess == 0) {
            LiveEventBus.get<Any>("vip_purchase").post(VipPurchaseEvent(1))
        } else {
            val intent = Intent()
            if (viewModel.isLogin()) {
                intent.putExtra("purchase_type", "purchase_type_success")
            } else {
                intent.putExtra("purchase_type", "purchase_type_failed")
            }
            intent.putExtra("type_input", viewModel.inputJumpType)
            intent.putExtra("type_quality_position", viewModel.qualityPosition)
            intent.putExtra("type_is_down_movie", viewModel.isDownMovie)
            setResult(-1, intent)
        }
        finish()
    }

    /**
     * Only one back check runs at a time: the first call launches it and sets the flag; a call
     * made while it is set runs onTimeout at once.
     */
    fun runGuarded(timeoutSeconds: Int, onTimeout: () -> Unit) {
        if (isRequestInFlight) {
            onTimeout.invoke()
            return
        }
        isRequestInFlight = true
        val invokeOnTimeout = GuardedCallback(this, onTimeout, timeoutSeconds, 8)
        // The block and the done handler share timeoutFlag through this Ref, so the handler can
        // read what the block stored before deciding whether to run GuardedCallback.
        val timeoutFlag = Ref.ObjectRef<Any?>()
        viewModel.launch(
            BackCheckBlock(viewModel, timeoutSeconds, timeoutFlag, null),
            BackCheckError(2, null),
            BackCheckDone(invokeOnTimeout, timeoutFlag, null),
            true,
            false
        )
    }

    /**
     * Opens the image gallery with the view model's current selection pre-checked and no camera
     * entry; results go to SelectResultCallback, which hands them back to the view model.
     */
    fun openImagePicker() {
        val host = PictureSelector.create(this)
        val builder = host.openGallery(SelectMimeType.ofImage())
        builder.setSelectedData(viewModel.selectedMediaList)
        builder.isDisplayCamera(false)
        builder.setImageEngine(androidx.camera.lifecycle.GlideImageEngine(19))
        // Picked pictures are cropped through the page's crop engine before they are returned.
        builder.setCropEngine(PurchasePageClickHandler(this, 2))
        builder.forResult(SelectResultCallback(viewModel, 23))
    }

    /**
     * Builds the change-of-mind recharge dialog from the operation id and dialog URL in the launch
     * extras, plus a bitmap already cached by CommonPopupManager under that URL.
     */
    fun showChangeOfMindDialog() {
        val changeOfMindUrl = viewModel.operationId
        val changeOfMindDialogUrl = viewModel.changeOfMindDialogUrl
        val bitmapCache = CommonPopupManager.instance.pendingPopups
        val cacheKey = viewModel.changeOfMindDialogUrl
        // A missing URL looks up the key "", and a missing entry leaves the dialog with no
        // preloaded bitmap.
        val changeOfMindDialogBitmap = bitmapCache[cacheKey ?: ""] as Bitmap?

        val rechargeDialog = VipChangeOfMindRechargeDialog()
        val bundle = Bundle()
        bundle.putString("param1", changeOfMindUrl)
        bundle.putString("param2", changeOfMindDialogUrl)
        rechargeDialog.arguments = bundle
        rechargeDialog.bitmap = changeOfMindDialogBitmap
        rechargeDialog.host = ChangeOfMindDialogCallback(this, rechargeDialog, 21)
        val fragmentManager = supportFragmentManager
        VipEventReporter.reportChangeOfMind(1)
        // Mark the dialog as shown so it can be committed allowing state loss
        try {
            val declaredField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            declaredField.isAccessible = true
            declaredField.set(rechargeDialog, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            // These two flags match what DialogFragment.show sets on itself; because the dialog is
            // added by hand here, setting them keeps the fragment's own dismiss bookkeeping
            // consistent.
            val declaredField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            declaredField.isAccessible = true
            declaredField.set(rechargeDialog, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = fragmentManager.beginTransaction()
        // Container id 0 adds the fragment without a parent view, since a DialogFragment draws in
        // its own window; commitAllowingStateLoss does not throw when state has already been
        // saved.
        transaction.add(0, rechargeDialog, "VipChangeOfMindRecharge")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows the head of topPopupQueue as a center dialog; heads that CommonPopupManager rejects
     * are removed and the next is tried, one recursive call per rejected bean.
     */
    fun showCenterPopup() {
        if (isPageVisible == true) {
            val queue = topPopupQueue
            if (queue.isNotEmpty()) {
                val commonPopupDialogBean = queue[0]
                if (!CommonPopupManager.instance.canShowPopup(commonPopupDialogBean)) {
                    queue.remove(commonPopupDialogBean)
                    showCenterPopup()
                    return
                }
                // Only one center dialog at a time; while commonDialog is set, the queue just
                // waits.
                if (commonDialog == null) {
                    val commonPopupDialogBean1 = queue[0]
                    val commonOperationListener = PopupDialogListener(this, commonPopupDialogBean)
                    val fragment = CommonOperationDialogFragment()
                    // The bitmap is moved to the fragment and cleared on the bean before the bean
                    // goes into the arguments bundle, so it travels only through the field.
                    fragment.cachedImage = commonPopupDialogBean1.picBitMap
                    commonPopupDialogBean1.picBitMap = null
                    val bundle = Bundle()
                    bundle.putParcelable("key", commonPopupDialogBean1)
                    bundle.putInt("key1", 4)
                    fragment.arguments = bundle
                    fragment.callback = commonOperationListener
                    commonDialog = fragment
                    fragment.showSafely(supportFragmentManager, "CommonOperationDialogFr")
                }
            }
        }
    }

    /**
     * Same flow as showCenterPopup, but for bottomPopupQueue, shown in the top dialog fragment
     * tracked by topPopupDialog.
     */
    fun showTopPopup() {
        if (isPageVisible == true) {
            val queue = bottomPopupQueue
            if (queue.isNotEmpty()) {
                val commonPopupDialogBean = queue[0]
                if (!CommonPopupManager.instance.canShowPopup(commonPopupDialogBean)) {
                    queue.remove(commonPopupDialogBean)
                    showTopPopup()
                    return
                }
                if (topPopupDialog == null) {
                    val commonPopupDialogBean1 = queue[0]
                    val commonOperationListener = PopupDialogListener(this, commonPopupDialogBean)
                    val fragment = CommonOperationTopDialogFragment()
                    fragment.cover = commonPopupDialogBean1.picBitMap
                    commonPopupDialogBean1.picBitMap = null
                    val bundle = Bundle()
                    bundle.putParcelable("key", commonPopupDialogBean1)
                    bundle.putInt("key1", 4)
                    fragment.arguments = bundle
                    fragment.listener = commonOperationListener
                    topPopupDialog = fragment
                    fragment.showSafely(supportFragmentManager, "CommonOperationTopDialo")
                }
            }
        }
    }

    /**
     * Nothing happens while a fragment with this tag exists, so repeated calls cannot stack the
     * dialog.
     */
    fun showRetainRechargeDialog(selectMonth: Int, bean: ActivitiesBean) {
        if (supportFragmentManager.findFragmentByTag("RetainRechargeFragment") != null) {
            return
        }
        val activityId = bean.activityId
        val newStyleBgImage = bean.newStyleBgImage
        val countdown = bean.countdown
        val bitmap = bean.bitmap
        val discountInfos = bean.getDiscountInfosBean(selectMonth)
        val fragment = RetainRechargeFragment()
        val bundle = Bundle()
        bundle.putString("activity_id", activityId)
        bundle.putString("image_url", newStyleBgImage)
        // countdown is only put when present, so the fragment sees it as absent instead of 0.
        if (countdown != null) {
            bundle.putLong("countdown", countdown)
        }
        // Copied into an ArrayList so the list is Serializable; a null list becomes empty.
        bundle.putSerializable("discount_infos", ArrayList(discountInfos ?: emptyList()))
        fragment.arguments = bundle
        fragment.bitmap = bitmap
        fragment.showSafely(supportFragmentManager, "RetainRechargeFragment")
    }

    /**
     * isFinish goes to the dialog as isFinishActivity; a call made while the previous tip dialog
     * is showing is ignored.
     */
    fun showVipTipDialog(isFinish: Boolean) {
        val current: DialogFragment? = tipDialog
        if (current != null) {
            val dialog: Dialog? = current.dialog
            if (dialog != null && dialog.isShowing) {
                return
            }
        }
        val fragment = VipPurchaseTipDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isFinishActivity", isFinish)
        fragment.arguments = bundle
        tipDialog = fragment
        fragment.show(supportFragmentManager, "VipPurchaseTipDialogFra")
    }

    /**
     * Hides the login bar and inline error block and shows the full error layout, whose retry
     * button was wired in refreshPurchaseView.
     */
    fun showErrorState() {
        binding.llError.visibility = View.GONE
        binding.layoutErrorView.root.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.VISIBLE
        binding.llLogin.visibility = View.GONE
    }

    /**
     * Turns off both ways out: the swipe gesture here and, through swipeBackStopped, the back key
     * and onBackPressed.
     */
    fun disableSwipeBack() {
        AppHelper.logInfoTagged("stopSwipeBack====")
        swipeBackStopped = true
        val swipeBackLayout: BGASwipeBackLayout? = mSwipeBackHelper.swipeBackLayout
        swipeBackLayout?.setSwipeBackEnable(false)
    }

    /**
     * Fills the price, unit and validity views for purchase type 1 plan, 2 activity, 3 agent order
     * or 4 upgrade, and returns the formatted price; any other type, or type 2 or 3 without its
     * data, returns null and leaves the views as they were.
     */
    fun updatePriceText(purchaseType: Int): String? {
        val defaultPricePerDay = 0.0f
        var unitRes = R.string.s1_months
        when (purchaseType) {
            1 -> {
                if (androidx.media3.exoplayer.f_2.B()) {
                    binding.tvMonth.text = getString(R.string.renew_now1)
                } else {
                    binding.tvMonth.text = getString(R.string.pay_now1)
                }
                val priceText: String
                // A limited-time offer, when present, replaces the plan's price tag; missing
                // prices count as 0.
                if (viewModel.selectedSellInfo?.vipSellLimitInfoListResp == null) {
                    val application = AppContextHelper.getApp()
                    priceText = RegionUtils.formatPrice((viewModel.selectedSellInfo?.priceTag ?: 0).toDouble(), application)
                } else {
                    val application = AppContextHelper.getApp()
                    priceText = RegionUtils.formatPrice(
                        (viewModel.selectedSellInfo?.vipSellLimitInfoListResp?.price ?: 0).toDouble(),
                        application
                    )
                }
                // A one-month plan uses the singular unit; e.g. months 3 gives "/" plus s1_months
                // filled with 3, and months 1 gives "/" plus month.
                val subscriptionMonths = viewModel.selectedSellInfo?.months ?: 0
                if (subscriptionMonths == 1) {
                    unitRes = R.string.month
                }
                binding.tvPrice.text = priceText
                binding.tvPerDayPrice.text = "/" + getString(unitRes, viewModel.selectedSellInfo?.months ?: 0)
                binding.tvPerDayPrice.visibility = View.VISIBLE
                binding.purchaseOrExchangeVipTip.visibility = View.VISIBLE
                // The validity line is the date that lies the plan's days after today, with 0 days
                // when unknown.
                val days = viewModel.selectedSellInfo?.days ?: 0
                binding.purchaseOrExchangeVipTip.text =
                    getString(R.string.valid_until, VipManager.formatDateAfterDays(days))
                if (viewModel.selectedSellInfo?.pricePerDay != null) {
                    binding.llPerDayPrice.visibility = View.VISIBLE
                    return priceText
                }
                binding.llPerDayPrice.visibility = View.GONE
                return priceText
            }
            2 -> {
                if (viewModel.activitiesBean != null) {
                    if (androidx.media3.exoplayer.f_2.B()) {
                        binding.tvMonth.text = getString(R.string.renew_now1)
                    } else {
                        binding.tvMonth.text = getString(R.string.pay_now1)
                    }
                    val discount: DiscountInfosBean? =
                        viewModel.activitiesBean?.getCurrentDiscountInfos(viewModel.operationSelectMonth)
                    val application = AppContextHelper.getApp()
                    val priceText = RegionUtils.formatPrice((discount?.price ?: 0).toDouble(), application)
                    // A discount with month 0 is priced per days: days 1 uses the singular s1_day,
                    // any other value, null included, uses s1_days.
                    if (discount != null && discount.month == 0) {
                        val days = discount.days
                        val dayRes = if (days == null || days != 1) R.string.s1_days else R.string.s1_day
                        binding.tvPrice.text = priceText
                        binding.tvPerDayPrice.text = "/" + getString(dayRes, discount.days)
                        binding.tvPerDayPrice.visibility = View.VISIBLE
                    } else {
                        val subscriptionMonths = discount?.month ?: 0
                        if (subscriptionMonths == 1) {
                            unitRes = R.string.month
                        }
                        binding.tvPrice.text = priceText
                        binding.tvPerDayPrice.text = "/" + getString(unitRes, discount?.month ?: 0)
                        binding.tvPerDayPrice.visibility = View.VISIBLE
                    }
                    binding.purchaseOrExchangeVipTip.visibility = View.VISIBLE
                    val validDays = discount?.days ?: 0
                    binding.purchaseOrExchangeVipTip.text =
                        getString(R.string.valid_until, VipManager.formatDateAfterDays(validDays))
                    if (discount != null && discount.pricePerDay != null) {
                        binding.llPerDayPrice.visibility = View.VISIBLE
                        val pricePerDay = discount.pricePerDay
                        return priceText
                    }
                    binding.llPerDayPrice.visibility = View.GONE
                    return priceText
                }
            }
            3 -> {
                // Agent orders show only the order amount, with no unit, and a tip whose
                // premium-code words are highlighted.
                val value = viewModel.vipPageInfoLive.value as VipPageInfoDetail?
                if (value != null) {
                    val application = AppContextHelper.getApp()
                    val amount = value.agentOrder?.amount ?: 0
                    val priceText = RegionUtils.formatPrice((amount).toDouble(), application)
                    binding.tvPrice.text = priceText
                    binding.tvPerDayPrice.visibility = View.GONE
                    binding.purchaseOrExchangeVipTip.visibility = View.VISIBLE
                    binding.purchaseOrExchangeVipTip.text = getString(
                        R.string.this_amount_is_specifically_used_to_pay_for_1_purchase_orders,
                        getString(R.string.premium_code)
                    )
                    val highlight = getString(R.string.premium_code)
                    CommonUtils.colorSubstring(
                        ContextCompat.getColor(this, R.color.white),
                        ContextCompat.getColor(this, R.color.color_FFF4A9),
                        binding.purchaseOrExchangeVipTip,
                        highlight
                    )
                    binding.tvMonth.text = getString(R.string.pay_now1)
                    binding.llPerDayPrice.visibility = View.GONE
                    return priceText
                }
            }
            4 -> {
                binding.tvMonth.text = getString(R.string.pay_now1)
                binding.purchaseOrExchangeVipTip.visibility = View.VISIBLE
                // Upgrade price with a tip naming source and target months; a missing reminder
                // shows 0 and the text "null" for both months.
                val remindBean = viewModel.upgradeRemindLiveData.value as UpgradeRemindBean?
                val application = AppContextHelper.getApp()
                val upgradePrice = remindBean?.upgradePrice ?: 0
                val priceText = RegionUtils.formatPrice((upgradePrice).toDouble(), application)
                binding.tvPrice.text = priceText
                binding.tvPerDayPrice.visibility = View.GONE
                binding.purchaseOrExchangeVipTip.text = getString(
                    R.string.vip_upgrade_premium_tip,
                    remindBean?.srcMonths.toString(),
                    remindBean?.upgradeToMonths.toString()
                )
                val srcMonthsText = remindBean?.srcMonths.toString()
                CommonUtils.colorSubstring(
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.color_FFF4A9),
                    binding.purchaseOrExchangeVipTip,
                    srcMonthsText
                )
                val upgradeMonthsText = remindBean?.upgradeToMonths.toString()
                CommonUtils.colorSubstring(
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.color_FFF4A9),
                    binding.purchaseOrExchangeVipTip,
                    upgradeMonthsText
                )
                binding.llPerDayPrice.visibility = View.GONE
                return priceText
            }
        }
        return null
    }

    /**
     * Reports the purchase start (plus a guest report when guest pay is on), then opens the
     * channel dialog with the entry and agent flags from couponLive, each false when no value has
     * arrived.
     */
    fun launchPayment(inviteCode: String?) {
        if (canShowDialog()) {
            if (viewModel.isGuestPayEnabled) {
                VipEventReporter.reportPurchase(24, viewModel.inputJumpType, viewModel.filmName, viewModel.lastSyncTime, 24)
            }
            VipEventReporter.reportPurchase(17, viewModel.inputJumpType, viewModel.filmName, viewModel.lastSyncTime, 24)
            val value = viewModel.couponLive.value as ShowEntryAndIsAgentBean?
            val showEntryState = value?.showEntry ?: false
            val value1 = viewModel.couponLive.value as ShowEntryAndIsAgentBean?
            val isAgentState = value1?.isAgent ?: false
            // A null invite code becomes "".
            val newInstance = PaymentDialogFactory.createPaymentDialog(
                true,
                showEntryState,
                isAgentState,
                viewModel.lastSyncTime,
                inviteCode.orEmpty()
            )
            paymentChannelDialog = newInstance
            DialogExt.showAllowingStateLoss(newInstance, supportFragmentManager, "VipPaymentChannelDialog")
            val dialog = paymentChannelDialog
            if (dialog != null) {
                val onChannelClick = PaymentChannelListener(this, 0)
                val onCancelClick = PaymentChannelListener(this, 1)
                // Channel choice, cancel and dismiss all come back to this activity through the
                // callbacks set here.
                dialog.confirmCallback = onChannelClick
                dialog.cancelCallback = onCancelClick
            }
            if (dialog != null) {
                dialog.dismissCallback = PurchaseActivityCallback(this, 4)
            }
        }
    }

    /**
     * Consumes the back key while swipe back is stopped, so onBackPressed is never reached from
     * the key.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && swipeBackStopped) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Runs once at start-up; isNewVipPage must be decided before the click wiring, the observers
     * and refreshPurchaseView, which all branch on it.
     */
    override fun initData() {
        // Created before anything can reach imagePicker, which asserts this is set.
        lifecycleHelper = androidx.camera.lifecycle.ImagePicker(this, this, 8)
        if (!viewModel.isLogin()) {
            VipEventReporter.reportGuest(0)
        }
        // Launches from a notification carry its id and are logged as a notification click.
        val stringExtra = intent.getStringExtra("notification_id")
        if (stringExtra != null) {
            val params = com.mbridge.msdk.advanced.signal.ParamHelpers.paramOf("notification_id", stringExtra).bundle
            AnalyticsProvider.getAnalytics().logEvent("notification_bar_click", params)
            AppHelpers.logEvent(params, LogEventManager.instance, "notification_bar_click")
        }

        val stringExtra2 = intent.getStringExtra("type_film_name")
        AppHelper.logInfoTagged("VipWebViewActivity===filmName===$stringExtra2")
        viewModel.filmName = stringExtra2
        // Launch extras go into the view model with defaults: movie id -1, page and input type 1,
        // quality position -1, download true, selected month 0.
        viewModel.lastSyncTime = intent.getLongExtra("type_movie_id", -1L)
        viewModel.inputPageType = intent.getIntExtra("type_jump", 1)
        viewModel.inputJumpType = intent.getIntExtra("type_input", 1)
        AppHelper.logInfoTagged("VipWebViewActivity===inputJumpType===" + viewModel.inputJumpType)
        viewModel.qualityPosition = intent.getIntExtra("type_quality_position", -1)
        viewModel.isDownMovie = intent.getBooleanExtra("type_is_down_movie", true)
        viewModel.changeOfMindDialogUrl = intent.getStringExtra("change_of_mind_dialog_url")
        viewModel.operationId = intent.getStringExtra("operation_id")
        viewModel.operationSelectMonth = intent.getIntExtra("operation_select_month", 0)
        val mmkv = VipConfig.mmkv
        mmkv.enableAutoKeyExpire(0)
        // Page types 0 and 2 use the web purchase page
        val pageType = mmkv.decodeInt("vip_page_type")
        val isWebPage = pageType == 0 || pageType == 2
        isNewVipPage = isWebPage

        // Only the native page reports this page-open event here.
        if (!isWebPage) {
            VipEventReporter.reportPurchase(1, viewModel.inputJumpType, viewModel.filmName, viewModel.lastSyncTime, 24)
        }

        viewModel.launch({ LoadVipConfigCoroutine(viewModel) }, {}, {}, false, false)
        // Each mode wires only the buttons its layout shows; the web page handles its own plan and
        // back controls inside the page.
        if (isNewVipPage) {
            val rlvSpecialPrice = binding.rlvSpecialPrice
            installSafeClick(PremiumPurchaseClickHandler(this, 3), rlvSpecialPrice)
            val tvLoginRetry = binding.tvLoginRetry
            installSafeClick(PremiumPurchaseCallback(this, 1), tvLoginRetry)
            val tvLoginCancel = binding.tvLoginCancel
            installSafeClick(PremiumPurchaseCallback(this, 2), tvLoginCancel)
            val tvCancel = binding.tvCancel
            installSafeClick(PremiumPurchaseCallback(this, 3), tvCancel)
        } else {
            val llVipReport = binding.llVipReport
            installSafeClick(PremiumPurchaseCallback(this, 0), llVipReport)
            val tvOrderHistory = binding.tvOrderHistory
            installSafeClick(PremiumPurchaseCallback(this, 5), tvOrderHistory)
            val imgMessage = binding.imgMessage
            installSafeClick(PremiumPurchaseCallback(this, 6), imgMessage)
            val imgHeadLogout = binding.imgHeadLogout
            installSafeClick(PremiumPurchaseCallback(this, 7), imgHeadLogout)
            val tvUserName = binding.tvUserName
            installSafeClick(PremiumPurchaseCallback(this, 8), tvUserName)
            val llPremiumRedeemCode = binding.llPremiumRedeemCode
            installSafeClick(PremiumPurchaseCallback(this, 9), llPremiumRedeemCode)
            val tvMonth = binding.tvMonth
            installSafeClick(PremiumPurchaseClickHandler(this, 4), tvMonth)
            val llBack = binding.llBack
            installSafeClick(PremiumPurchaseCallback(this, 4), llBack)
        }
        // payStatusLive and both collectors are shared by both modes.
        val liveData = viewModel.payStatusLive
        liveData.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 11), 23))
        initJob = lifecycleScope.launch(block = PurchaseEventCollector(this, null))
        secondaryJob = lifecycleScope.launch(block = PopupEventCollector(this, null))

        val liveData6 = viewModel.couponLive
        liveData6.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 21), 23))
        val liveData7 = viewModel.agentStateLiveData
        liveData7.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 22), 23))
        val liveData8 = viewModel.orderIdLiveData
        liveData8.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 23), 23))

        // The web page is driven by script, script-event and URL LiveData; the native page by page
        // info, sell and discount lists, orders, activities, agent, pay result, upgrade and share
        // counts.
        if (isNewVipPage) {
            val liveData9 = viewModel.jsListLiveData
            liveData9.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 24), 23))
            val liveData10 = viewModel.webJsLiveData
            liveData10.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 25), 23))
            val liveData11 = viewModel.webUrlLiveData
            liveData11.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 26), 23))
        } else {
            val liveData12 = viewModel.vipPageInfoLive
            liveData12.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 27), 23))
            val liveData13 = viewModel.sellListLiveData
            liveData13.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 28), 23))
            val liveData14 = viewModel.discountListLiveData
            liveData14.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 29), 23))
            val liveData15 = viewModel.orderLive
            liveData15.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 12), 23))
            val liveData16 = viewModel.activitiesLive
            liveData16.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 13), 23))
            val liveData17 = viewModel.agentLive
            liveData17.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 14), 23))
            val liveData18 = viewModel.payResultLive
            liveData18.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 15), 23))
            val liveData19 = viewModel.webJsEventLiveData
            liveData19.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 16), 23))
            val liveData20 = viewModel.upgradeRemindLiveData
            liveData20.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 17), 23))
            val liveData21 = viewModel.upgradeVisibleLiveData
            liveData21.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 18), 23))
            val liveData22 = viewModel.shareTimesLiveData
            liveData22.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 19), 23))
        }

        LiveEventBus.get<Any>("sport_live_comment").observe(this, androidx.camera.core.impl.BusEventObserver(this, 22))
        if (!isNewVipPage) {
            try {
                // The discount check is started only for the native page; an exception thrown
                // while launching it is swallowed.
                lifecycleScope.launch(block = DiscountCheckTask(this, null))
            } catch (unused: Exception) {
            }
        }
        // First build, so z is false and the adapters and decorations are created.
        refreshPurchaseView(false)

        CommonPopupManager.instance.fetchPopups(4)
        val bus = FlowBus.instance
        // A login elsewhere and a successful redeem code both come back through the app-wide flow
        // bus into callbacks here.
        val loginChannel = bus.channel("login_success")
        loginChannel.observe(this, FunctionObserver(PremiumPurchaseCallback(this, 20), 23))
        val redeemChannel = bus.channel("vip_redeem_code_success")
        redeemChannel.observe(this, FunctionObserver(PremiumPurchaseClickHandler(this, 0), 23))

        VipEventReporter.reportPurchase(20, viewModel.inputJumpType, viewModel.filmName, viewModel.lastSyncTime, 24)
        CommonPopupManager.instance.fetchPopups(4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the share screen: when shareState is 2 an invite_channel_left event is logged,
        // and the state is reset to 0 in every case.
        if (requestCode == 1069) {
            if (ApplicationLifecycleController.instance.shareState.get() == 2) {
                AppHelper.logDebugXLogPair("Share Show", "log log ")
                val share = EventParams()
                val analytics: FirebaseAnalytics = FirebaseHolder.getAnalytics()
                val params = share.bundle
                analytics.logEvent("invite_channel_left", params)
                AppHelpers.logEvent(params, LogEventManager.instance, "invite_channel_left")
            }

            ApplicationLifecycleController.instance.shareState.set(0)

            // -1 is RESULT_OK and 0 RESULT_CANCELED; both are only logged, and other codes are
            // ignored.
            if (resultCode != -1) {
                if (resultCode == 0) {
                    AppHelper.logDebugXLogPair("Share Show", "User shared content canceled!")
                    return
                }
            } else {
                AppHelper.logDebugXLogPair("Share Show", "User shared content successfully!")
            }
        }
    }

    /**
     * Blocked entirely while swipe back is stopped; the web page goes back through its own history
     * first; otherwise a guarded check of up to 10 seconds decides whether to leave.
     */
    override fun onBackPressed() {
        if (swipeBackStopped) {
            return
        }
        if (binding.vipWeb.canGoBack() && isNewVipPage) {
            binding.vipWeb.goBack()
            return
        }
        runGuarded(10, PurchaseActivityCallback(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The code dialog is dismissed only when its window is showing.
        val current: DialogFragment? = dialogFragment
        if (current != null) {
            val dialog: Dialog? = current.dialog
            if (dialog != null && dialog.isShowing) {
                dialogFragment?.dismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
    }

    /**
     * Code 15 is the image-pick permission: granted opens the gallery; denied for good (no
     * rationale) offers a settings dialog; otherwise a toast is shown and the page's pending file
     * chooser is answered with null.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 14) {
            if (requestCode != 15) {
                return
            }
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
                return
            }
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *DialogUtils.storagePermissions)) {
                val tips = Ref.BooleanRef()
                val commonTipDialog = CommonTipDialog()
                val fragmentManager = supportFragmentManager
                val permissionTip = getString(R.string.permission_tip8_1)
                val onConfirm = PermissionDialogCallback(this, tips, 0)
                val onCancel = PermissionDialogCallback(this, tips, 1)
                val settingText = getString(R.string.permission_setting)
                commonTipDialog.showDialog(fragmentManager, permissionTip, onConfirm, onCancel, null, settingText)
                commonTipDialog.dismissCallback = PermissionDialogCallback(tips, this, 2)
                return
            }
            app.util3.AppHelpers.showToastIfNotEmpty(this, getString(R.string.permission_denied))
            val callback = viewModel.filePathCallback
            // The page's file chooser needs this answer, even when null, before its input can open
            // a chooser again; the callback is then cleared so it is not answered twice.
            callback?.onReceiveValue(null)
            viewModel.filePathCallback = null
            return
        }
        PermissionUtils.verifyPermissions(*grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        AppHelper.logDebugXLogPair("PremiumPurchase", "vip onRestart===isPayBack===$isPayBack")
    }

    /**
     * The first resume marks later resumes as returns from payment, checks the page and syncs VIP
     * info for a logged-in user. Later resumes ask the web page for the order state, or on the
     * native page with an order id block back navigation, show a result and maybe poll.
     */
    override fun onResume() {
        super.onResume()
        isPageVisible = true
        AppHelper.logDebugXLogPair("PremiumPurchase", "vip onResume===isPayBack===$isPayBack")

        if (isPayBack) {
            if (isNewVipPage) {
                binding.vipWeb.evaluateJavascript("requestOrderState()", JsResultCallback(2))
                return
            }

            if (isFirstLaunch > -1L) {
                disableSwipeBack()
                // A successful Brazilian payment closes any open code and channel dialogs and adds
                // an in-page success layout on top of the plan view; every other case shows the
                // tip dialog without finishing.
                if (RegionUtils.isBrazil(this) && viewModel.isPaySuccess) {
                    val current: DialogFragment? = dialogFragment
                    if (current != null) {
                        val dialog: Dialog? = current.dialog
                        if (dialog != null && dialog.isShowing) {
                            dialogFragment?.dismiss()
                        }
                    }
                    val channelDialog: DialogFragment? = paymentChannelDialog
                    if (channelDialog != null) {
                        val dialog: Dialog? = channelDialog.dialog
                        if (dialog != null && dialog.isShowing) {
                            paymentChannelDialog?.dismiss()
                        }
                    }

                    val successBinding =
                        PaymentSuccessBinding.inflate(LayoutInflater.from(this), binding.ctlVip, false)
                    val newRoot = successBinding.root
                    // The fixed id lets the success layout be found again in ctlVip.
                    newRoot.id = R.id.payment_is_success_layout
                    successBinding.noButton.setOnClickListener(cn.jzvd.PaidLayoutClickListener(this, successBinding, 4))
                    successBinding.ivClose.setOnClickListener(PaymentSuccessClickListener(this, 0))
                    successBinding.yesButton.setOnClickListener(PaymentSuccessClickListener(this, 1))
                    binding.ctlVip.addView(newRoot)
                    VipEventReporter.reportResult(5)
                } else {
                    showVipTipDialog(false)
                }

                val orderId = isFirstLaunch
                // Polling starts only when the view model has not already counted any order
                // queries; e.g. order 1234 with count 0 calls pollOrderStatus(1234).
                if (viewModel.orderQueryCount <= 0) {
                    viewModel.launch(
                        { viewModel.pollOrderStatus(orderId) },
                        {},
                        {},
                        false
                    )
                    return
                }
            }
        } else {
            lifecycleScope.launch(block = ResumeCheckTask(this, null))
            isPayBack = true

            if (viewModel.isLogin()) {
                viewModel.launch({ VipInfoSyncCoroutine(viewModel)() }, {}, {})
            }
        }
    }

    /**
     * Guest pay enabled, or a logged-in user, goes straight to the channel dialog; otherwise login
     * runs first and LoginCallback continues from there.
     */
    fun startPayment(inviteCode: String?) {
        if (!canShowDialog()) {
            return
        }
        if (viewModel.isGuestPayEnabled) {
            launchPayment(inviteCode)
            return
        }
        if (viewModel.isLogin()) {
            launchPayment(inviteCode)
            return
        }
        viewModel.login(this, LoginCallback(this, 1))
    }

    /**
     * True only while the activity is alive and its fragment state is not yet saved, when a dialog
     * commit is still allowed.
     */
    fun canShowDialog(): Boolean {
        return !isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved
    }

    /**
     * A config item without a value opens nothing.
     */
    fun openContactUs(item: ConfigItem) {
        AppHelper.logDebugXLogPair("PremiumPurchase", "vip contactUs url====" + item.value)
        val value = item.value
        if (value != null) {
            openWebUrl(value)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INT_VALUE = 0

        /**
         * Opens the purchase page: type is the page kind, from the entry point reported with the
         * purchase, title and movieId the film it was opened from.
         */
        @JvmStatic
        fun start(
            context: android.content.Context,
            type: Int = 1,
            launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null,
            from: Int = 1,
            title: String? = null,
            movieId: Long? = null,
        ) = ActivityLauncher.startPremiumPurchase(context, type, launcher, from, title, movieId = movieId)

        /** [start] for the ad screens, which name the film's id filmId. */
        @JvmStatic
        fun open(
            context: android.content.Context,
            type: Int = 1,
            launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null,
            from: Int = 1,
            title: String? = null,
            filmId: Long? = null,
        ) = start(context, type, launcher, from, title, filmId)
    }
}
