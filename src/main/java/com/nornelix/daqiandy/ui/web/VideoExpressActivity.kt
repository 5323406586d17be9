/*
 * Shows a web page whose address comes either from a stored video-express config entry or from an
 * intent extra, chosen by the KEY_VIEW_TYPE extra. initData picks the URL, fills the title, sets
 * up the WebView and its JavaScript bridge, then loads the page. When the config entry is missing
 * it loads an empty URL, asks stateViewModel for the common config, and reloads once the
 * CommonConfigLoadSuccess state arrives. The same observer keeps any VideoExpressShareBean
 * delivered in a Success state, and the share button hands the URL current at click time to
 * ActionDispatcher.
 */
package com.nornelix.daqiandy.ui.web

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import androidx.activity.viewModels
import app.adapter.ActionDispatcher
import app.binding.WebViewBinding
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.bean.VideoExpressShareBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.ui.game.LoadUrlWebViewClient
import com.nornelix.daqiandy.ui.game.SwitchedWebChromeClient
import kotlin.jvm.internal.Ref

class VideoExpressActivity : BaseMvvmActivity<WebViewBinding, BaseViewModel>() {

    /**
     * Null until a Success state whose data is a VideoExpressShareBean reaches the observer in
     * initData.
     */
    var shareBean:VideoExpressShareBean?=null

    companion object {
        /**
         * Used when the intent carries no KEY_VIEW_TYPE, and selects the config-based URL instead
         * of the KEY_URL extra.
         */
        private const val DEFAULT_VIEW_TYPE = 0
    }

    private var title: String? = null

    /** The page title the chrome client checks before showing the page's own. */
    val webTitle: String? get() = title
    private val stateViewModel by viewModels<WebStateViewModel>()

    /**
     * Hands the WebStateViewModel to the base class as its BaseViewModel, so both names refer to
     * the one instance whose stateLiveData is observed below.
     */
    override val viewModel: BaseViewModel  get() = stateViewModel

    override fun initData() {
        binding.ivBack.installSafeClick { finish() }

        // The KEY_TITLE extra comes first; the deep-link query below is read only when it is null
        // or empty.
        title = intent.getStringExtra(WebViewActivity.KEY_TITLE)

        //WebViewActivity 类型
        val viewType = intent.getIntExtra(WebViewActivity.KEY_VIEW_TYPE, DEFAULT_VIEW_TYPE)
        // 替换url中 #id 占位符的值
        var id = ""
        //访问url地址
        var url = when(viewType) {
            DEFAULT_VIEW_TYPE ->{
                val appConfigItem = ConfigKeys.getVideoExpressConfig()
                // With no config yet, the page starts on an empty URL and the real address is
                // loaded later by the CommonConfigLoadSuccess branch of the observer.
                if (appConfigItem == null) {
                    stateViewModel.loadCommonConfig()
                    ""
                } else {
                    // Here id is still empty, so the placeholder is simply removed, e.g.
                    // "…?vid=#id" becomes "…?vid="; a null value gives "".
                    val value = appConfigItem.value
                    (value?.replace("#id", "$id") ?: "").also { url ->
                        AppHelper.logInfoTagged("url===$url")
                    }
                }
            }

            else -> {
                // 其他视图类型处理
                intent.getStringExtra(WebViewActivity.KEY_URL) ?:return
            }
        }

        // Falls back to the "title" query parameter of the launching URI; any exception is printed
        // and the title stays empty.
        if (TextUtils.isEmpty(title)) {
            try {
                val uri = intent.data
                if (uri != null) {
                    title = uri.getQueryParameter("title")
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // With no title from either source, the layout's own title text stays unchanged.
        if (!TextUtils.isEmpty(title)) {
            //设置标题
            binding.tvWebTitle.text = title
        }
        //webview 相关设置
        val webSettings = binding.wvWebView.settings
        webSettings?.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            //启用插件支持
            pluginState = WebSettings.PluginState.ON
            //允许访问文件
            allowFileAccess=true
            //设置网页自适应屏幕大小
            loadWithOverviewMode=true
            //设置网页自适应屏幕大小
            useWideViewPort=true
            cacheMode=WebSettings.LOAD_NO_CACHE
            cacheMode=WebSettings.LOAD_DEFAULT

            val content = LoadUrlWebViewClient(5)

            binding.wvWebView.apply {
                webChromeClient = SwitchedWebChromeClient(this@VideoExpressActivity, 8)
                webViewClient =content
            }
            // 启用或者禁用MIX_MODE混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.wvWebView.settings.defaultTextEncodingName = "UTF-8"
        // Registered before loadUrl so the first page loaded can reach VideoExpressJsBridge under
        // the name "androidClilent".
        binding.wvWebView.addJavascriptInterface(VideoExpressJsBridge(this,this), "androidClilent")
        binding.wvWebView.setBackgroundColor(Color.TRANSPARENT)
        //加载url
        binding.wvWebView.loadUrl(url)

        // url is a captured var, so the reassignment here also changes what the share button below
        // sends.
        stateViewModel.stateLiveData.observe(this) {
            when(it){
                is BaseViewModel.State.CommonConfigLoadSuccess -> {
                    // Repeats the placeholder replacement of the config branch with the freshly
                    // loaded item, then loads the result into the same WebView.
                    url = it.item.value?.replace("#id", "$id") ?: ""
                    AppHelper.logInfoTagged("url===$url")
                    binding.wvWebView.loadUrl(url)
                }

                is BaseViewModel.State.Success<*> -> {
                    if (it.data is VideoExpressShareBean){
                        shareBean= it.data as VideoExpressShareBean
                    }
                }
                else -> {}
            }
        }

        binding.imgShare.installSafeClick({
            // A fresh ObjectRef is built on every click, so it holds the url value of that moment,
            // including one set by the observer.
            ActionDispatcher(this, Ref.ObjectRef<String>().apply { element = url }, 19).invoke(it)
        })
    }

    override fun isShowStatusBar(): Boolean {
        return true
    }

    /**
     * Back steps through the WebView history first and leaves the screen only when there is none.
     */
    override fun onBackPressed() {
        if (binding.wvWebView != null && binding.wvWebView.canGoBack()) {
            binding.wvWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // peekDecorView can be null; in that case no keyboard hiding is attempted.
        window.peekDecorView()?.also {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
