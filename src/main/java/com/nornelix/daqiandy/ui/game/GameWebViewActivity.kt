/*
 * Runs an HTML game from a local index.html in a full-screen WebView; the game arrives as a zip
 * that is unpacked into a folder per game. initData reads the GameBean from the start intent and
 * sets GameRunState.running. It then calls checkVersionAndLaunch directly, or waits for login,
 * after which GameBackAction calls the same method. checkVersionAndLaunch registers a JsBridge as
 * android_tools and compares the version cached by loadGameIndex with the bean's version. It then
 * hands off to downloadGamePackage, which reuses the folder or downloads and unzips the package,
 * and finally calls loadGameIndex. onDestroy tears down the WebView, cancels any pending download
 * call and dismisses open dialogs.
 */
package com.nornelix.daqiandy.ui.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.GameWebViewBinding
import app.jsbridge.GameRunState
import app.jsbridge.JsBridge
import app.jsbridge.MiniAppDialog
import app.logging2.AppHelper
import app.media2.ActionRouter
import app.media2.CallbackDelegate
import app.store.UserSession
import app.view.hooks.installSafeClick
import com.alibaba.fastjson2.JSONObject
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.bean.GameBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.download.AdDownloader
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.LanguageSelectCallback
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.ui.vip.VipPaymentDialog
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import dialog.CommonDialogFragment
import dialog.SingleButtonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import storage.AppNavigator
import toast.ToastUtils
import java.io.File
import java.util.HashMap

class GameWebViewActivity : BaseMvvmActivity<GameWebViewBinding, GameViewModel>(){

    var retryCount = 0

    private val showStatusBar: Boolean = true
    /**
     * This main-looper handler is created in initData. downloadGamePackage dereferences it with
     * !!, so that method must not run before initData.
     */
    var handler: Handler? = null
    /**
     * LoadingTask shows this dialog while a package downloads. RemoveLoadingTask or onDestroy
     * dismisses it.
     */
    var loadingDialog: MiniAppDialog? = null

    private val gameViewModel: GameViewModel by viewModels()

    /**
     * Runs WebEventTask on the UI thread with the event name and payload, so callers may be on any
     * thread. The panel argument is not passed on.
     */
    fun sendWebEvent( panel: WebView?, event: String?, result: JSONObject) {
        runOnUiThread(WebEventTask(event, result, this))
    }

    /**
     * States 1 and 2 store the state in webState, show the login/tip layout with the message and
     * hide the game. State 3 shows the game and hides the tip without touching webState. Any other
     * value changes nothing. MultiWebViewClient.onPageStarted sends 3.
     */
    fun updateLoadState( state: Int, message: String?) {
        when (state) {
            2 -> {
                webState = 2
                binding.loginLayout.visibility = View.VISIBLE
                binding.tipText.text = message
                binding.gameLayout.visibility = View.GONE
            }
            1 -> {
                webState = 1
                binding.loginLayout.visibility = View.VISIBLE
                binding.tipText.text = message
                binding.gameLayout.visibility = View.GONE
            }
            3 -> {
                binding.loginLayout.visibility = View.GONE
                binding.gameLayout.visibility = View.VISIBLE
            }
        }
    }

    // 下载游戏包，并解压到指定目录
    fun downloadGamePackage(gameBean: GameBean) {
        // App_<id> is the same folder name that shouldInterceptRequest and checkVersionAndLaunch
        // use; for example, id 7 gives App_7.
        var folderName = "App_${gameBean.id}"
        this.gameBean?.folder_name = folderName
        // Nothing happens until initData has set GameRunState.running.
        if (GameRunState.running){
            var file_path =  AppNavigator.getGameDir(this, folderName)
            AppHelper.logError("GameWebViewActivity===file_path==$file_path")
            val file = File(file_path)
            // An existing directory is treated as an unpacked package. loadGameIndex then checks
            // for index.html, and if it is missing, deletes the folder and downloads again.
            val isHave = (file.exists() && file.isDirectory)
            AppHelper.logError("GameWebViewActivity===isHave==$isHave")
            if (isHave){ // 存在则直接加载
                loadGameIndex(binding.webView, file_path)
            }else { // 文件夹不存在，则创建，下载游戏包
                val file = File(file_path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // If execute throws, RemoveLoadingTask is never posted, but finish leads to
                // onDestroy, which dismisses the dialog.
                handler!!.post(LoadingTask())
                //下载文件路径
                var file_name = gameBean.package_file_name
                var downloadFileUrl = gameBean.package_url
                val destinationPath = "$file_path/${file_name}"
                AppHelper.logError("GameWebViewActivity===package_url:${downloadFileUrl}")
                AppHelper.logError("GameWebViewActivity===destinationPath:${destinationPath}")
                // The coroutine runs on the main thread under lifecycleScope. The blocking execute
                // and the file work switch to Dispatchers.IO.
                lifecycleScope.launch {
                    try {
                        val client = OkHttpClient()
                        val request = Request.Builder()
                            .url(downloadFileUrl.orEmpty())
                            .get()
                            .build()
                        val call = client.newCall(request)
                        // Stored in GameRunState.activeCall so onDestroy can cancel an unfinished
                        // request.
                        GameRunState.activeCall = call
                        val response = withContext(Dispatchers.IO) { call.execute() }
                        handler?.post(RemoveLoadingTask())
                        // A non-successful response closes the response, shows a toast and ends
                        // the activity without writing any file.
                        if (!response.isSuccessful){
                            response.close()
                            AppHelper.logError("GameWebViewActivity===downloadZipGame error:${response.message}")
                            ToastUtils.showToast(this@GameWebViewActivity, "Download Error")
                            finish()
                            return@launch
                        }
                        // 保存游戏包并解压到指定目录
                        var unZip = withContext(Dispatchers.IO) {
                            // Streams the body into destinationPath inside the game folder, then
                            // unzips it into that same folder.
                            response.body?.byteStream()?.use { input ->
                                File(destinationPath).outputStream().use { output -> input.copyTo(output) }
                            }
                            CommonUtils.unZip(destinationPath, file_path)
                        }
                        AppHelper.logError("GameWebViewActivity===unZip=====success=$destinationPath:${unZip}")
                        // 加载游戏网页
                        loadGameIndex(binding.webView, file_path)
                    }catch (e:Exception){
                        // Any failure in the request, copy or unzip ends the activity with the
                        // same toast.
                        AppHelper.logError("GameWebViewActivity===downloadZipGame error:${e.message}")
                        ToastUtils.showToast(this@GameWebViewActivity, "Download Error")
                        finish()
                    }
                }
            }
        }else{
            // Reached only when GameRunState.running is false; the call is logged and nothing else
            // happens.
            AppHelper.logError("GameWebViewActivity===startRunGame---2222")
        }
    }


    fun loadGameIndex(webView: WebView, basePath: String) {
        var  url = "file://$basePath${File.separator}index.html"
        val indexFile = File("${basePath}/index.html")
        if (indexFile.exists()) {
            var  url = "file://$basePath${File.separator}index.html"
            gameBean?.let {
                // Only a bean with both id and package_version is recorded. Without a record,
                // later starts skip the version comparison.
                if (it.id != null && it.package_version != null){
                    //存储到本地
                    var gameItem = GameConfigCache.getGameCenterItemMap()
                    // With no cached map yet, a new one is created. Otherwise this id's entry is
                    // replaced, so {5=1.0.0} becomes {5=1.1.0} after the 1.1.0 package loads.
                    if (gameItem == null){
                        val hashMap = HashMap<Long, String>()
                        hashMap[gameBean?.id!!] = gameBean?.package_version!!
                        AppHelper.putObjectValue(GameConfigCache.cache, GameConfigCache.gameCenterItemKey, hashMap)
                        AppHelper.logError("GameWebViewActivity======openWeb===hashMap:===$hashMap")
                    }else{
                        gameItem[gameBean?.id!!] = gameBean?.package_version!!
                        AppHelper.putObjectValue(GameConfigCache.cache, GameConfigCache.gameCenterItemKey, gameItem)
                        AppHelper.logError("GameWebViewActivity======openWeb===gameItem:===$gameItem")
                    }
                }
            }
            AppHelper.logError("GameWebViewActivity======openWeb:${indexFile.absolutePath}")
            webView.loadUrl(url)
        }else{
            AppHelper.logError("GameWebViewActivity===WebViewLoaderFile does not exist: $url")
            val deleteDeal = CommonUtils.deleteDirectory(basePath)
            if (deleteDeal){
                gameBean?.let {
                    downloadGamePackage(it)
                }
            }

        }

    }

    /**
     * Left empty, and onKeyDown consumes KEYCODE_BACK, so back never leaves the game. Leaving goes
     * through topRightButton or cancelText and the confirm dialog.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        // Blanks the page and clears cache, form data and history. Then removes the bridge, swaps
        // out both clients and detaches the view from its parent before destroy.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.removeJavascriptInterface("android_tools")
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = null
        val parent = binding.webView.parent
        if (parent!=null) {
            (parent as ViewGroup).removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Cancels an in-flight package request started by downloadGamePackage.
        GameRunState.activeCall?.cancel()
        AppHelper.logInfoTagged("GameWebViewActivity====onDestroy=====${loadingDialog?.isShowing}")
        loadingDialog?.dismiss()
        // Each dialog is dismissed only while it is showing, and its field is then set to null.
        if (payBackDialog?.dialog != null && payBackDialog!!.dialog!!.isShowing) {
            payBackDialog?.dismiss()
            payBackDialog = null
        }
        if (secondDialog?.dialog != null && secondDialog!!.dialog!!.isShowing) {
            secondDialog?.dismiss()
            secondDialog = null
        }

        if (thirdDialog?.dialog != null && thirdDialog!!.dialog!!.isShowing) {
            thirdDialog?.dismiss()
            thirdDialog = null
        }

        if (vipDialog?.dialog != null && vipDialog!!.dialog!!.isShowing) {
            vipDialog?.dismiss()
            vipDialog = null
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * -1 means nothing is pending. Any other value makes the next onResume show payBackDialog and
     * reset this to -1.
     */
    private var backTime = -1L

    /** The paid order's id while its pay page is open; back on this screen, onResume asks how it went. */
    var pendingBackTime: Long
        get() = backTime
        set(value) { backTime = value }

    var payBackDialog:SingleButtonDialogFragment? = null

    var webState = 0

    /**
     * The first onResume after creation only sets resumed. Later ones show payBackDialog when
     * pendingBackTime is set and the dialog is not already up, then clear the pending value.
     */
    override fun onResume() {
        super.onResume()
        if (resumed){
            if (backTime>-1L){
                if (payBackDialog?.dialog == null || !payBackDialog!!.dialog!!.isShowing) {
                    payBackDialog = SingleButtonDialogFragment()
                    payBackDialog!!.show(supportFragmentManager, "GamePayBackDialogFragment")
                }
                backTime = -1L
            }
        }else{
            resumed = true
        }
    }

    private var resumed =  false

    override fun isShowStatusBar(): Boolean {
        return showStatusBar
    }

    override fun swipeBackEnable(): Boolean {
        return false
    }

    /**
     * Must run before downloadGamePackage. It creates handler and loadingDialog, reads the
     * GameBean from the intent and sets GameRunState.running.
     */
    override fun initData() {
        // API28及以上，应用启动时默认开启刘海屏模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //全屏模式，去除刘海占位
            try {
                val lp = window.attributes
                // Lets content extend into the display cutout on API 28 and above; any failure is
                // only printed.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Sticky immersive full screen with hidden status and navigation bars. Bars swiped into
        // view hide again by themselves.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        handler = Handler(Looper.getMainLooper())
        loadingDialog = MiniAppDialog(this, R.style.Theme_Miniapp)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            allowUniversalAccessFromFileURLs = true
        }

        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // MultiWebViewClient blocks page navigation and limits local reads to this game's folder.
        binding.webView.webViewClient = MultiWebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

        binding.topRightButton.installSafeClick { exitGame() }

        // Retry shows state 1 with the no-network text, registers a fresh bridge under the same
        // name and downloads again. It does not run the version check that checkVersionAndLaunch
        // performs.
        binding.retryText.installSafeClick {
            updateLoadState(1, getString(R.string.not_network_1))
            val webViewJSInterface = JsBridge()
            webViewJSInterface.backLdEnabled = false
            webViewJSInterface.hostActivity = null
            webViewJSInterface.payHandler = null
            webViewJSInterface.videoHandler = null
            webViewJSInterface.contactHandler = null

            if (viewModel.isLogin()){
                UserSession.getCurrentUser()?.let { bean ->
                    val uid = bean.uid
                    StringUtil.logLong(uid,"GameWebViewActivity=====user log===")
                    webViewJSInterface.userId = uid.toString()
                }
            }

            webViewJSInterface.hostActivity = LanguageSelectCallback(this, webViewJSInterface)
            webViewJSInterface.payHandler = ActionRouter(this)
            webViewJSInterface.videoHandler = CallbackDelegate(this)
            webViewJSInterface.contactHandler = AdDownloader(this)

            binding.webView.addJavascriptInterface(webViewJSInterface, "android_tools")
            gameBean?.let {
                downloadGamePackage(it)
            }
        }

        binding.cancelText.installSafeClick {
            showComDialog()
        }

        // The purchase, payment and loading LiveData each go to a GameWebViewClickHandler built
        // with its own int argument.
        viewModel.gameBuyLiveData.observe(this, Observer { GameWebViewClickHandler(this, 3)(it) })

        val needsPay = viewModel.needsPayInfo
        needsPay.observe(this, Observer { GameWebViewClickHandler(this, 4)(it) })

        val isLoading = viewModel.loading
        isLoading.observe(this, Observer { GameWebViewClickHandler(this, 5)(it) })

        // API 34 uses the typed getParcelableExtra, and older versions use the untyped one with a
        // safe cast. A missing or wrong extra gives null, and the activity then finishes below.
        val bean = if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableExtra("folder_game", GameBean::class.java)
        } else {
            intent.getParcelableExtra("folder_game") as? GameBean
        }
        if (bean != null){
            gameBean = bean
        }
        AppHelper.logInfoTagged("GameWebViewActivity====$gameBean")
        // downloadGamePackage does nothing until this flag is set.
        GameRunState.running = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // With no bean the activity closes. A logged-out user sees the login layout until
        // GameBackAction.onSuccess continues the launch.
        if (gameBean !=  null){
            if (viewModel.isLogin()){
                checkVersionAndLaunch()
            } else {
                webState = 0
                viewModel.waitForLogin(this,GameBackAction())
                binding.loginLayout.visibility = View.VISIBLE
            }
        }else{
            finish()
        }

    }

    override val viewModel: GameViewModel  get() = gameViewModel

    /**
     * Shows loadingDialog only when it exists and is hidden.
     */
    inner class LoadingTask : Runnable{
        override fun run() {
            if (loadingDialog!=null && !(loadingDialog!!.isShowing)){
                loadingDialog?.show()

            }
        }
    }

    /**
     * Dismisses only a showing dialog; posted once the download request returns.
     */
    inner class RemoveLoadingTask: Runnable{
        override fun run() {
            if (loadingDialog != null && loadingDialog!!.isShowing){
                loadingDialog?.dismiss()
            }
        }
    }
    /**
     * Set from the intent in initData. The load, version and folder steps read it through ?. or
     * let, so a null bean skips them.
     */
    var gameBean: GameBean? = null

    inner class MultiWebViewClient: WebViewClient(){
        /**
         * Returning true for every URL keeps the game page from navigating anywhere, either inside
         * the WebView or outside it.
         */
        override fun shouldOverrideUrlLoading(web: WebView?, url: String): Boolean {
            AppHelper.logInfoTagged("openBrowser===shouldOverrideUrlLoading:$url")
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            updateLoadState(3, null)
        }

        // 游戏包只能读取自己目录下的本地文件
        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
            // Content URIs, and file paths that resolve outside this game's folder, get an empty
            // response. canonicalPath removes .. segments and symlinks, and the trailing separator
            // stops a sibling folder from matching. For id 1, a read of .../App_12/a.js does not
            // start with .../App_1/ and is blocked. Everything else goes to the default handling.
            val uri = Uri.parse(url)
            // The package folder is looked up only for a file address, not for each network call.
            if (uri.scheme == "content" || (uri.scheme == "file" && !File(uri.path.orEmpty()).canonicalPath.startsWith(
                    File(AppNavigator.getGameDir(this@GameWebViewActivity, "App_${gameBean?.id}")).canonicalPath + File.separator))) {
                return WebResourceResponse(null, null, null)
            }
            return super.shouldInterceptRequest(view, url)
        }
    }

    /**
     * Sends an empty web_game_exit event to the page, then shows the exit confirmation half a
     * second later.
     */
    fun exitGame() {
        val json = JSONObject()
        sendWebEvent(binding.webView, "web_game_exit", json)
        binding.webView.postDelayed({ this.showComDialog() }, 500L)
    }

    /**
     * Returns early while the confirm dialog is up, so repeated taps do not open a second one.
     * Confirming finishes the activity.
     */
    private fun showComDialog() {
        if (secondDialog?.dialog != null && secondDialog!!.dialog!!.isShowing) {
            return
        }
        val title = getString(R.string.app_name)
        val content = getString(R.string.game_confirm_exit)
        val backTitle = getString(R.string.app_cancel)
        val backColorId = R.color.black

        val okTitle = getString(R.string.app_confirm)
        val okColorId = R.color.black
        secondDialog = CommonDialogFragment.newInstance(
            title = title,
            tips = content,
            singleBtn = false,
            twoBtnBackTip = backTitle,
            twoBtnBackColor = backColorId,
            twoBtnOkTip = okTitle,
            twoBtnOkColor = okColorId,
            elementsHorizontal = false,
            dismissWhenClickOk = true, // 点击确定后是否销毁Dialog
            isLand = false, // 是否强制横屏
            clickOkListener = object : CommonDialogFragment.ClickOkListener {
                override fun clickOk() {
                    finish()
                }
            }
        )
        secondDialog!!.show(supportFragmentManager, "GameWebViewAViTactivity")
    }

    inner class GameBackAction: BackLoginListener{

        /**
         * After login, resets webState and runs the same launch path as a start that was already
         * logged in.
         */
        override fun onSuccess(uid: Long) {
            webState = 0
            checkVersionAndLaunch()
        }

    }

    var secondDialog: CommonDialogFragment? = null

    /**
     * Hides the login layout and registers a new JsBridge as android_tools, with the user id when
     * logged in. Then decides whether to reuse or replace the unpacked package.
     */
    fun checkVersionAndLaunch() {
        binding.loginLayout.visibility = View.GONE
        val webViewJSInterface =  JsBridge()
        webViewJSInterface.backLdEnabled = false
        webViewJSInterface.hostActivity = null
        webViewJSInterface.payHandler = null
        webViewJSInterface.videoHandler = null
        webViewJSInterface.contactHandler = null

        if (viewModel.isLogin()){
            UserSession.getCurrentUser()?.let { bean ->
                val uid = bean.uid
                StringUtil.logLong(uid, "GameWebViewActivity=====user log===")
                webViewJSInterface.userId = uid.toString()
            }
        }

        webViewJSInterface.hostActivity = LanguageSelectCallback(this, webViewJSInterface)
        webViewJSInterface.payHandler = ActionRouter(this)
        webViewJSInterface.videoHandler = CallbackDelegate(this)
        webViewJSInterface.contactHandler = AdDownloader(this)

        binding.webView.addJavascriptInterface(webViewJSInterface, "android_tools")
        val gameItem = GameConfigCache.getGameCenterItemMap()
        // The version loadGameIndex last recorded for this id. With none recorded, the method goes
        // straight to downloadGamePackage, which reuses any existing folder.
        var old = gameItem?.get(gameBean?.id)
        AppHelper.logInfoTagged("GameWebViewActivity===startRunGame---updateVersion---old=${old}===gameItem==${gameItem}")
        if (old!= null && old.isNotEmpty()){
            // A bean without package_version is compared as 1.0.0.
            var now = gameBean?.package_version?:"1.0.0"
            var needUpdate = false
            try {
                if (old != now){
                    val first = old.split(".").toTypedArray()
                    val second = now.split(".").toTypedArray()

                    // Compares the dot-separated parts numerically up to the shorter length and
                    // stops at the first difference. A negative diff means the cached version is
                    // older. Example: old 1.3 against now 1.2.9 stops at index 1 with diff 1, so
                    // no update.
                    var minLen = first.size.coerceAtMost(second.size)
                    var diff = 0
                    var index = 0
                    while (index < minLen) {
                        diff = first[index].toInt() - second[index].toInt()
                        if (diff != 0) {
                            break
                        }
                        index++
                    }
                    // When all common parts are equal: old 1.2 against now 1.2.1 leaves index 2,
                    // old has no extra parts and now's extra part 1 is non-zero, so needUpdate is
                    // true. Old 1.2.0 against now 1.2 gives false.
                    if (diff == 0) {
                        // 本地版本多出非零位时本地较新；仅当新版本多出非零位时才需要更新
                        if ((index until first.size).none { first[it].toInt() > 0 }) {
                            needUpdate = (index until second.size).any { second[it].toInt() > 0 }
                        }
                    } else {
                        needUpdate = diff < 0
                    }
                }
            }catch (e:Exception){
                // A part that is not a number throws, leaving needUpdate false, so the cached
                // folder is kept.
                e.printStackTrace()
            }
            if (needUpdate) {
                // Deletes the old folder first, so downloadGamePackage finds no directory and
                // downloads the new package.
                CommonUtils.deleteDirectory(AppNavigator.getGameDir(this,"App_${gameBean?.id}"))
                gameBean?.let {
                    downloadGamePackage(it)
                }
                AppHelper.logInfoTagged("GameWebViewActivity===startRunGame---updateVersion---old=${old}----now==${gameBean?.package_version}")
                return
            }
        }
        gameBean?.let {
            downloadGamePackage(it)
        }
    }

    /**
     * Opens url with any app that handles ACTION_VIEW. Failures, such as no matching app, are
     * logged rather than thrown.
     */
    fun openSystemWeb(url:String?){
        try {
            val content_url = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, content_url)
            startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
            AppHelper.logDebugXLog("openSystemWeb====error==$e")
        }

    }

    var vipDialog: LoadingDialogFragment? = null
    var vipPromptDialog: VipPaymentDialog? = null

    var thirdDialog: BrazilPayDialog? = null

    /**
     * Creates and shows a new payBackDialog unless the current one is showing, using the same tag
     * as onResume.
     */
    fun showPayBackDialog(){
        AppHelper.logInfoTagged("GameWebViewActivity====showPayBackDialog====${payBackDialog?.dialog?.isShowing}")
        if (payBackDialog?.dialog != null && payBackDialog!!.dialog!!.isShowing) {
            return
        }
        payBackDialog = SingleButtonDialogFragment()
        payBackDialog?.also { dailog ->
            dailog.show(supportFragmentManager, "GamePayBackDialogFragment")
        }
    }


    companion object {
        /** Read by the game page's back action (GameBackAction) before it touches this class. */
        const val DEFAULT_FLAG = 0
        /** Opens the game page for [game], which it reads back from "folder_game". */
        fun start(context: Context, game: GameBean) {
            context.startActivity(Intent(context, GameWebViewActivity::class.java).putExtra("folder_game", game))
        }
    }
}
