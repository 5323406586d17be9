/*
 * Drives a Wi-Fi Direct peer search and a connection to one chosen peer. initData gets the P2P
 * manager and channel, registers a receiver for four P2P broadcasts and checks the feature and
 * permission, which leads to searchDevices. searchDevices tears down any pending connect and
 * group, then starts discoverPeers; stopped-discovery broadcasts schedule further rounds until a
 * 45 s window ends, and peer-change broadcasts refresh the list through requestPeers.
 * connectDevice starts an attempt, scheduleConnectionPoll checks for a formed group after 2 s, and
 * recoverConnection cancels, removes the group and reconnects through scheduleReconnect. Callbacks
 * capture connectionToken and drop themselves once it has changed, while connecting, recovering,
 * autoSearchActive and discoveryRoundRunning gate which step may run.
 */
package com.nornelix.daqiandy.ui.wifidirect

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WifiDeviceAdapter
import app.analytics.EventTracker
import androidx.core.content.ContextCompat as ContextHelper
import logging.LogHelper
import app.binding.BluetoothScanBinding
import recycler.divider as addDivider
import app.view.hooks.installSafeClick
import app.support2.AppUtils
import app.common.setThrottledClick
import com.nornelix.base.base.BaseMvvmActivity
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.download.WifiP2pConnectionListener
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment
import com.hugewaves.vidiwave.R

class WifiDirectScanActivity : BaseMvvmActivity<BluetoothScanBinding, WifiDirectViewModel>() {
    override val viewModel: WifiDirectViewModel by viewModels()
    /**
     * Assigned in initData; checkWifiPermission and searchDevices read its context, so calling
     * them before initData throws UninitializedPropertyAccessException.
     */
    lateinit var wifiDirectUtils: WifiDirectHelper

    /**
     * Null when the system has no P2P service; every call goes through ?. so it does nothing, and
     * the `?: run` branches turn that into a stopped search or a failed connect.
     */
    private var manager: WifiP2pManager? = null
    private var channel: WifiP2pManager.Channel? = null

    val peerAdapter by lazy { WifiDeviceAdapter(R.layout.adapter_bluetooth_device_item, mutableListOf()) }

    /**
     * Carries only discoveryRunnable, the status-dot animation.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries only the delayed discovery rounds, so removeCallbacksAndMessages(null) here drops a
     * pending round without touching the dot animation on mainHandler.
     */
    private val discoveryHandler = Handler(Looper.getMainLooper())
    /**
     * Number of dots shown after the status text, cycling 1, 2, 3, 0.
     */
    var discoveryIndex = 0
    @JvmField
    var resultsShown = false
    @JvmField
    var connecting = false
    @JvmField
    var recovering = false
    @JvmField
    var connectionToken = 0
    @JvmField
    var connectionEstablished = false
    /**
     * When set, a connection broadcast that finds no group yet waits instead of starting recovery;
     * connectDevice clears it for each attempt.
     */
    var groupRequested = false
    /**
     * Set once in initData; onDestroy logs event 4 when the screen closes less than 3000 ms after
     * this.
     */
    private var scanStartTime = 0L
    /**
     * Start of the current 45 s auto-search window; only searchDevices resets it.
     */
    private var autoSearchStartTime = 0L
    /**
     * True from searchDevices until stopAutoSearch; discoverPeers and scheduleAutoDiscoverPeers do
     * nothing while it is false.
     */
    var autoSearchActive = false
    @JvmField
    var discoveryRoundRunning = false
    /**
     * Read on every animation tick; startSearchAnimation resets it to the searching text.
     */
    var statusTextRes = R.string.bluetooth_searching
    /**
     * Handles the four actions added to the filter in initData; other intents, or a null intent,
     * fall through the when.
     */
    private val wifiDirectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                    // A missing extra yields -1, which is not ENABLED, so it stops the search just
                    // as a disabled state does.
                    val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                    logScan("receiver stateChanged state:$state")
                    if (state != WifiP2pManager.WIFI_P2P_STATE_ENABLED) stopSearching()
                }
                WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION -> {
                    val state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1)
                    logScan("receiver discoveryChanged state:$state")
                    // A stopped discovery ends the running round and asks for another;
                    // scheduleAutoDiscoverPeers still applies the 45 s window.
                    if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                        discoveryRoundRunning = false
                        logScan("receiver discoveryStopped schedule next")
                        scheduleAutoDiscoverPeers()
                    }
                }
                WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                    logScan("receiver peersChanged")
                    // showEmpty true lets an empty result restart the search animation while auto
                    // search is active.
                    requestPeers(true)
                }
                WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                    val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiP2pManager.EXTRA_NETWORK_INFO)
                    logScan("receiver connectionChanged isConnected:${networkInfo?.isConnected}")
                    // Only a connected state asks for group info; a disconnect broadcast changes
                    // nothing here.
                    if (networkInfo?.isConnected == true) {
                        requestConnectionInfo()
                    }
                }
            }
        }
    }

    // 权限回调
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            // Reached only when every requested permission was granted; hideRefresh true keeps
            // refresh hidden during the new search.
            searchDevices(true)
        } else {
            CommonUtils.showToastResource(R.string.permission_tip)
            stopSearching()
        }
    }

    /**
     * Reposts itself every 1000 ms until removed from mainHandler. Starting from index 0,
     * successive ticks show the status text with 1, 2, 3, then 0 dots.
     */
    val discoveryRunnable = object : Runnable {
        override fun run() {
            discoveryIndex = (discoveryIndex + 1) % 4
            val dots = ".".repeat(discoveryIndex)
            if (!resultsShown) {
                binding.tvSearchStatus.text =
                    getString(statusTextRes) + dots
            }
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Android 13 and later need NEARBY_WIFI_DEVICES, older versions ACCESS_FINE_LOCATION; every
     * entry must be granted.
     */
    fun hasRequiredPermissions(): Boolean {
        val requiredPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        return requiredPermissions.all {
            ContextHelper.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @SuppressLint("MissingPermission")
    fun requestConnectionInfo() {
        logScan("requestConnectionInfo start selected:${selectedDevice?.deviceAddress} connecting:$connecting recovering:$recovering")
        manager?.requestConnectionInfo(channel, WifiP2pManager.ConnectionInfoListener { info ->
            logScan("requestConnectionInfo success groupFormed:${info.groupFormed} isGroupOwner:${info.isGroupOwner} groupOwnerAddress:${info.groupOwnerAddress?.hostAddress}")
            // Moves the flag checks and UI work onto the UI thread.
            runOnUiThread {
                if (!info.groupFormed) {
                    if (groupRequested) {
                        logScan("requestConnectionInfo group group not formed yet, wait group callback")
                        return@runOnUiThread
                    }
                    val device = selectedDevice
                    // A broadcast with no attempt in flight, or no device stored by a connect
                    // onSuccess, is ignored.
                    if (connecting && device != null) {
                        logScan("requestConnectionInfo groupNotFormed address:${device.deviceAddress}")
                        recoverConnection(device, 0, "groupNotFormed", false)
                    }
                    return@runOnUiThread
                }
                CommonUtils.showToastResource(R.string.wifi_connect_success)
                logScan("requestConnectionInfo success finish")
                WifiP2pConnectionListener(this, 1).onConnectionInfoAvailable(info)
            }
        })
    }

    @SuppressLint("MissingPermission")
    fun requestPeers(showEmpty: Boolean) {
        if (!hasRequiredPermissions()) {
            logScan("requestPeers skipped missingPermission")
            return
        }
        manager?.requestPeers(channel, WifiP2pManager.PeerListListener { peers ->
            logScan("requestPeers result size:${peers.deviceList.size}")
            PeerListCallback(this, false).onPeersAvailable(peers)
            runOnUiThread {
                // An empty list clears resultsShown, so the dot animation resumes writing the
                // status text; while a search runs it also hides refresh.
                if (viewModel.items.isEmpty()) {
                    resultsShown = false
                    if (autoSearchActive) {
                        binding.ivRefresh.visibility = View.GONE
                        if (showEmpty) {
                            startSearchAnimation(autoSearchActive)
                        }
                    }
                } else {
                    // Any peer stops the dot ticks from rewriting the status and shows refresh,
                    // even while the search continues.
                    resultsShown = true
                    binding.ivRefresh.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Runs after each stopped-discovery broadcast. It is skipped when auto search is off, an
     * attempt is connecting, the activity is finishing or a round is still running, and it stops
     * the search once the window has passed.
     */
    fun scheduleAutoDiscoverPeers() {
        if (!autoSearchActive || connecting || isFinishing) {
            logScan("scheduleAutoDiscoverPeers skipped autoSearchActive:$autoSearchActive connecting:$connecting isFinishing:$isFinishing")
            return
        }
        if (discoveryRoundRunning) {
            logScan("scheduleAutoDiscoverPeers skipped discoveryRoundRunning:true")
            return
        }
        val elapsed = System.currentTimeMillis() - autoSearchStartTime
        logScan("scheduleAutoDiscoverPeers elapsed:$elapsed currentListSize:${viewModel.items.size}")
        // Example: a window opened at time T; a stop broadcast at T+44 s schedules one more round,
        // and one at T+46 s gives elapsed 46000 ≥ 45000 and stops the search.
        if (elapsed >= 45_000L) {
            logScan("timeout currentListSize:${viewModel.items.size}")
            stopSearching()
            return
        }
        startSearchAnimation(true)
        // Clears any round already queued, so several stop broadcasts within a second lead to a
        // single discoverPeers call.
        discoveryHandler.removeCallbacksAndMessages(null)
        discoveryHandler.postDelayed({
            discoverPeers()
        }, 1_000L)
    }

    /**
     * Set only when a connect request succeeds; the poll and the connection broadcast read it to
     * start recovery.
     */
    var selectedDevice: WifiP2pDevice? = null
    /**
     * Address of the attempt in flight, null when there is none; only logged here and cleared by
     * each reset.
     */
    var connectionAddress: String? = null

    /** The group-owner socket connect of this attempt started; it runs once per attempt. */
    var socketConnectStarted = false
    /** This device became group owner and asked the selected peer to connect back. */
    var reverseGroupOwnerStarted = false
    var reverseAttemptCount = 0
    /** The connect waiting for its group; cleared when an attempt ends. */
    var pendingConnection: WifiP2pDevice? = null

    /** The connection listener's names for an attempt in flight and an established connection. */
    var isConnecting: Boolean
        get() = connecting
        set(value) {
            connecting = value
        }
    var isConnected: Boolean
        get() = connectionEstablished
        set(value) {
            connectionEstablished = value
        }

    /** Ends a failed attempt: no recovery, no address, and the search stops with refresh shown. */
    fun resetScanState() {
        recovering = false
        connectionAddress = null
        stopSearching()
    }

    @SuppressLint("MissingPermission")
    fun connectDevice(device: WifiP2pDevice, retry: Int = 0) {
        if (connecting || recovering) {
            logScan("connectDevice skipped connecting:$connecting recovering:$recovering target:${device.deviceAddress} current:$connectionAddress")
            return
        }
        if (!hasRequiredPermissions()) {
            logScan("connectDevice missingPermission")
            checkWifiPermission()
            return
        }
        // Set before the asynchronous connect so that a second tap in the meantime is skipped by
        // the guard above.
        connecting = true
        // Stops rediscovery, since discovery rounds are skipped while connecting anyway.
        stopAutoSearch()
        // The new token ties this attempt's callbacks to it; any later reset or attempt makes them
        // stale.
        val token = ++connectionToken
        connectionEstablished = false
        groupRequested = false
        val config = WifiP2pConfig().apply {
            deviceAddress = device.deviceAddress
            wps.setup = WpsInfo.PBC
            // In the platform's 0 to 15 scale, 0 expresses the least wish for this device to
            // become group owner; push-button WPS is used for setup.
            groupOwnerIntent = 0
        }
        connectionAddress = config.deviceAddress
        logScan("connectDevice start name:${device.deviceName} address:${config.deviceAddress} status:${device.status} retry:$retry groupOwnerIntent:0")
        manager?.connect(
            channel,
            config,
            object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    logScan("connect onSuccess token:$token address:${config.deviceAddress} connecting:$connecting")
                    // Drops a result from an older attempt or one already reset.
                    if (token != connectionToken || !connecting) return
                    selectedDevice = device
                    scheduleConnectionPoll(0, token, config.deviceAddress)
                }

                override fun onFailure(reason: Int) {
                    logScan("connect onFailure token:$token reason:$reason")
                    runOnUiThread {
                        // Only the current attempt's failure resets state, so a stale failure
                        // cannot cancel a newer attempt.
                        if (token != connectionToken) return@runOnUiThread
                        connecting = false
                        recovering = false
                        connectionEstablished = false
                        connectionAddress = null
                        stopSearching()
                        CommonUtils.showToastResource(R.string.wifi_connect_failed)
                    }
                }
            }
        ) ?: run {
            connecting = false
            recovering = false
            connectionEstablished = false
            connectionAddress = null
            logScan("connectDevice managerUnavailable")
            stopSearching()
            CommonUtils.showToastResource(R.string.wifi_connect_failed)
        }
    }

    @SuppressLint("MissingPermission")
    override fun initData() {
        binding.title.tvTitle.text = getString(R.string.bluetooth_searching)
        installSafeClick({ finish() }, binding.title.llBack)
        // Runs the animation at once, before permission or feature support is known; a later
        // stopSearching ends it.
        startSearchAnimation(true)

        installSafeClick({ searchDevices(false) }, binding.ivRefresh)

        binding.recycler.apply {
            adapter = peerAdapter
            layoutManager = LinearLayoutManager(this@WifiDirectScanActivity)
            // A transparent divider one dp high, converted to whole pixels: at density 2.75 it is
            // 2 px.
            addDivider(
                Color.parseColor("#00000000"),
                (this@WifiDirectScanActivity.resources.displayMetrics.density * 1).toInt()
            )
        }

        peerAdapter.addChildClickViewIds(R.id.tv_send)
        peerAdapter.setThrottledClick(DeviceClickListener(this))

        installSafeClick({
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName(this@WifiDirectScanActivity))
            }
            startActivity(Intent.createChooser(intent, null))
        }, binding.llShare)
        binding.tvShareApp.text =
            getString(R.string.don_t_have_app_share_with_them, AppUtils.getAppName(this))

        scanStartTime = System.currentTimeMillis()
        // Logged once per screen open; onDestroy may log event 4 to pair with it.
        EventTracker.logDataFreeEvent(3)

        // The !! throws if getInstance returns null.
        wifiDirectUtils = WifiDirectHelper.getInstance(DqApplication.app)!!
        // The as? cast yields null when no P2P service exists, leaving manager and channel null.
        manager = getSystemService(WIFI_P2P_SERVICE) as? WifiP2pManager
        // Channel callbacks arrive on the main looper; no listener is given for the channel being
        // lost.
        channel = manager?.initialize(this, mainLooper, null)
        logScan("initData managerReady:${manager != null} channelReady:${channel != null}")

        val filter = IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
        }
        // flags 2: receiver is registered as exported
        ContextHelper.registerReceiver(this, wifiDirectReceiver, filter, 2)

        checkWifiPermission()
    }
    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        // scanStartTime stays 0 if initData never ran, and then no event is logged.
        if (scanStartTime > 0 && System.currentTimeMillis() - scanStartTime < 3000L) {
            EventTracker.logDataFreeEvent(4)
        }
        connectionToken++
        connecting = false
        recovering = false
        connectionEstablished = false
        connectionAddress = null
        binding.ivRefresh.animate().cancel()
        mainHandler.removeCallbacks(discoveryRunnable)
        stopAutoSearch()
        runCatching { unregisterReceiver(wifiDirectReceiver) }
        // Stops the platform's discovery without waiting for its result.
        manager?.stopPeerDiscovery(channel, null)
    }

    /**
     * Without the Wi-Fi Direct feature it stops with a toast. Without permission it launches the
     * request, whose callback starts the search; with permission it starts the search directly.
     */
    private fun checkWifiPermission() {
        val wifiAvailable = wifiDirectUtils.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)
        val hasPermission = hasRequiredPermissions()

        logScan("checkPermission wifiAvailable:$wifiAvailable hasPermission:$hasPermission")

        if (!wifiAvailable) {
            CommonUtils.showToastResource(R.string.wifi_unavailable)
            stopSearching()
            return
        }

        val requiredPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        if (!hasPermission) {
            logScan("requestPermission permissions:${requiredPermissions.joinToString()}")
            permissionLauncher.launch(requiredPermissions)
        } else {
            searchDevices(hideRefresh = true)
        }
    }

    @SuppressLint("MissingPermission")
    fun searchDevices(hideRefresh: Boolean) {
        val hasPermission = hasRequiredPermissions()
        // From Android 12 location is treated as enabled; Android 9 to 11 ask LocationManager, and
        // older versions read LOCATION_MODE, where any exception counts as off.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else {
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                runCatching {
                    Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
                }.getOrDefault(false)
            }
        }
        val wifiAvailable = wifiDirectUtils.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)
        logScan("searchDevices start hideRefresh:$hideRefresh hasPermission:$hasPermission locationEnabled:$locationEnabled wifiAvailable:$wifiAvailable autoSearchActive:$autoSearchActive connecting:$connecting recovering:$recovering time:${System.currentTimeMillis()}")
        if (connecting || recovering) {
            logScan("searchDevices reset connectionState connecting:$connecting recovering:$recovering current:$connectionAddress")
        }
        connectionToken++
        connecting = false
        recovering = false
        connectionEstablished = false
        connectionAddress = null
        autoSearchActive = true
        discoveryRoundRunning = false
        autoSearchStartTime = System.currentTimeMillis()
        discoveryHandler.removeCallbacksAndMessages(null)
        logScan("autoSearch window start time:$autoSearchStartTime")
        startSearchAnimation(hideRefresh)
        // Clears both the view model list that requestPeers checks and the adapter's displayed
        // list.
        viewModel.items.clear()
        peerAdapter.setList(mutableListOf())

        // The permission request is launched, and its grant callback calls searchDevices again.
        if (!hasPermission) {
            logScan("searchDevices missingPermission")
            checkWifiPermission()
            stopSearching()
            return
        }

        // The dialog's confirm action opens the location settings; the search is stopped either
        // way, and refresh starts it again.
        if (!locationEnabled) {
            logScan("searchDevices locationDisabled")
            ConfirmDialogFragment().showDialog(
                supportFragmentManager,
                getString(R.string.open_location_service_tip),
                null,
                {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                },
                getString(R.string.dialog_cancel_txt),
                getString(R.string.permission_setting)
            )
            stopSearching()
            return
        }

        // Cancels any connect in flight without waiting, then removes any group so that discovery
        // starts free of a stale connection.
        manager?.cancelConnect(channel, null)
        // Both outcomes lead to discoverPeers, since having no group to remove also reports
        // failure.
        manager?.removeGroup(
            channel,
            object : WifiP2pManager.ActionListener {
                override fun onSuccess() {
                    logScan("searchDevices removeGroup success discoveryTokenStart=${connectionToken}")
                    discoverPeers()
                }

                override fun onFailure(reason: Int) {
                    logScan("searchDevices removeGroup failure reason:$reason discoveryTokenStart=${connectionToken}")
                    discoverPeers()
                }
            }
        ) ?: run {
            logScan("searchDevices managerUnavailable")
            stopSearching()
        }
    }

    @SuppressLint("MissingPermission")
    fun discoverPeers() {
        if (connecting || !autoSearchActive) {
            logScan("discoverPeers skipped connecting:$connecting autoSearchActive:$autoSearchActive")
            return
        }
        if (discoveryRoundRunning) {
            logScan("discoverPeers skipped discoveryRoundRunning:true")
            return
        }
        // Set before the async call so a second caller is skipped. It is cleared on failure, a
        // missing manager, a stopped-discovery broadcast, stopAutoSearch or searchDevices.
        discoveryRoundRunning = true
        logScan("discoverPeers start currentListSize:${viewModel.items.size}")
        manager?.discoverPeers(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                logScan("discoverPeers onSuccess currentListSize:${viewModel.items.size}")
            }

            override fun onFailure(reason: Int) {
                discoveryRoundRunning = false
                logScan("discoverPeers onFailure reason:$reason currentListSize:${viewModel.items.size}")
                stopSearching()
            }
        }) ?: run {
            discoveryRoundRunning = false
            logScan("discoverPeers managerUnavailable")
            stopSearching()
        }
    }

    /**
     * After CONNECTION_POLL_DELAY, asks once whether a group formed. If it did, the group info
     * goes to the sending connection listener; if not, the same retry goes to recoverConnection,
     * which increments it. A stale token or cleared connecting drops the result at both stages.
     */
    @SuppressLint("MissingPermission")
    fun scheduleConnectionPoll(retry: Int, token: Int, targetAddress: String?) {
        logScan("connectionPoll schedule address:$targetAddress attempt:$retry delay:$CONNECTION_POLL_DELAY token:$token")
        // Example: an attempt connected at time T is checked at T+2000 ms; if its token changed or
        // connecting was cleared before then, the poll never asks.
        binding.root.postDelayed({
            if (token != connectionToken || !connecting) return@postDelayed
            manager?.requestConnectionInfo(channel, WifiP2pManager.ConnectionInfoListener { info ->
                logScan("connectionPoll result attempt:$retry address:$targetAddress groupFormed:${info.groupFormed} isGroupOwner:${info.isGroupOwner} groupOwnerAddress:${info.groupOwnerAddress?.hostAddress}")
                runOnUiThread {
                    if (token != connectionToken || !connecting) return@runOnUiThread
                    if (info.groupFormed) {
                        CommonUtils.showToastResource(R.string.wifi_connect_success)
                        logScan("connectionPoll connected finish attempt:$retry")
                        WifiP2pConnectionListener(this, 1).onConnectionInfoAvailable(info)
                        return@runOnUiThread
                    }
                    logScan("connectionPoll groupNotFormed retry:$retry target:$targetAddress")
                    // Without a device stored by the connect onSuccess, there is nothing to
                    // reconnect, so the attempt fails outright.
                    val device = selectedDevice
                    if (device != null) {
                        recoverConnection(device, retry, "pollTimeout", false)
                    } else {
                        connecting = false
                        recovering = false
                        connectionEstablished = false
                        connectionAddress = null
                        stopSearching()
                        CommonUtils.showToastResource(R.string.wifi_connect_failed)
                    }
                }
            })
        }, CONNECTION_POLL_DELAY)
    }

    /**
     * Waits 1500 ms, then, if no newer attempt or reset changed the token, clears recovering and
     * reconnects. The clearing must come first, because connectDevice skips while recovering is
     * set; cleanupRound is 1 when cancelConnect succeeded and 0 otherwise, and is only logged.
     */
    private fun scheduleReconnect(device: WifiP2pDevice, retry: Int, reason: String, token: Int, cleanupRound: Int) {
        logScan("connectionRecovery schedule reconnect reason:$reason address:${device.deviceAddress} delay:1500 token:$token cleanupRound:$cleanupRound")
        binding.root.postDelayed({
            if (token != connectionToken) return@postDelayed
            recovering = false
            connectDevice(device, retry)
        }, 1_500L)
    }

    @SuppressLint("MissingPermission")
    fun recoverConnection(device: WifiP2pDevice, retry: Int, reason: String, force: Boolean) {
        if (recovering && !force) {
            logScan("connectionRecovery skipped alreadyRecovering reason:$reason address:${device.deviceAddress}")
            return
        }
        if (!hasRequiredPermissions()) {
            recovering = false
            connectionEstablished = false
            logScan("connectionRecovery missingPermission reason:$reason")
            checkWifiPermission()
            return
        }
        // Local copies give non-null values that stay fixed for the nested callbacks, which the
        // mutable fields cannot provide.
        val p2pManager = manager
        val p2pChannel = channel
        if (p2pManager == null) {
            connecting = false
            recovering = false
            connectionEstablished = false
            connectionAddress = null
            logScan("connectionRecovery managerUnavailable reason:$reason")
            stopSearching()
            CommonUtils.showToastResource(R.string.wifi_connect_failed)
            return
        }
        if (p2pChannel == null) {
            connecting = false
            recovering = false
            connectionEstablished = false
            connectionAddress = null
            logScan("connectionRecovery channelUnavailable reason:$reason")
            stopSearching()
            CommonUtils.showToastResource(R.string.wifi_connect_failed)
            return
        }
        // A new token makes the old attempt's pending poll and callbacks stale; scheduleReconnect
        // checks against this value.
        val token = ++connectionToken
        // Clearing connecting also makes an in-flight poll drop its result, and lets the later
        // connectDevice pass its guard.
        connecting = false
        recovering = true
        connectionEstablished = false
        connectionAddress = null
        stopAutoSearch()
        logScan("connectionRecovery start reason:$reason address:${device.deviceAddress} retry:$retry token:$token")
        // Removal of the group waits for the cancel; if the cancel fails, the reconnect is
        // scheduled without removing the group.
        p2pManager.cancelConnect(p2pChannel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                logScan("connectionRecovery cancelConnect success reason:$reason token:$token")
                p2pManager.removeGroup(p2pChannel, object : WifiP2pManager.ActionListener {
                    override fun onSuccess() {
                        logScan("connectionRecovery removeGroup success reason:$reason token:$token")
                        scheduleReconnect(device, retry + 1, reason, token, 1)
                    }

                    override fun onFailure(errorCode: Int) {
                        logScan("connectionRecovery removeGroup failure reason:$reason errorCode:$errorCode token:$token")
                        scheduleReconnect(device, retry + 1, reason, token, 1)
                    }
                })
            }

            override fun onFailure(errorCode: Int) {
                logScan("connectionRecovery cancelConnect failure reason:$reason errorCode:$errorCode token:$token")
                scheduleReconnect(device, retry + 1, reason, token, 0)
            }
        })
    }

    /**
     * Hides refresh only when asked and no results are shown, then restarts the dots from 0 so the
     * first tick shows one dot, and restarts the loading spin.
     */
    private fun startSearchAnimation(hideRefreshForSearching: Boolean) {
        if (hideRefreshForSearching && !resultsShown) {
            binding.ivRefresh.visibility = View.GONE
        }
        statusTextRes = R.string.bluetooth_searching
        mainHandler.removeCallbacks(discoveryRunnable)
        discoveryIndex = 0
        discoveryRunnable.run()

        val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading)
        binding.ivLoading.startAnimation(rotation)
    }

    /**
     * Ends rediscovery only: it clears the window flags and queued rounds but leaves the dot
     * animation and the platform's own discovery running.
     */
    fun stopAutoSearch() {
        logScan("autoSearch stop activeBefore:$autoSearchActive currentListSize:${viewModel.items.size}")
        autoSearchActive = false
        discoveryRoundRunning = false
        discoveryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Full stop of the search UI: rediscovery, dots and spin end, refresh always becomes visible
     * and the status shows the finished text.
     */
    fun stopSearching() {
        stopAutoSearch()
        mainHandler.removeCallbacks(discoveryRunnable)
        binding.ivLoading.clearAnimation()
        binding.ivRefresh.visibility = View.VISIBLE
        binding.tvSearchStatus.text = getString(R.string.bluetooth_search_finished)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val CONNECTION_POLL_DELAY = 2_000L

        /**
         * Prefixes every message with a fixed tag so scan and connection events can be filtered
         * together.
         */
        fun logScan(message: String) {
            LogHelper.log("WifiDirectScanActivity scan ", message)
        }
    }
}
