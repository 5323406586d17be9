/*
 * This screen sends a downloaded film to another device over Wi-Fi Direct, or receives one from
 * it. Sending goes through permission and Wi-Fi checks and then WifiDirectScanActivity; the sticky
 * connect events that follow call startSend, which loads the subtitles and starts
 * WifiDirectTransferService. Receiving registers a broadcast receiver, removes any existing group,
 * then starts peer discovery and opens a server through wifiDirectUtils. Either an accepted socket
 * or a reverse connection to the group owner address leads to startReceiveWait, which reads a JSON
 * payload and starts the receiving service. The flags serverWaiting, reverseConnectStarted,
 * reverseConnectActive and attemptCount are reset when each wait starts and again in
 * onDestroyView, and transfer events from the bus drive the progress shown by the view model.
 */
package com.nornelix.daqiandy.ui.download

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.google.gson.Gson
import com.nornelix.base.base.BaseMvvmFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.room.entity.BluetoothTransEntity
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectScanActivity
import com.nornelix.daqiandy.ui.wifidirect.WifiDirectTransferService
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.utils.WifiDirectHelper
import com.nornelix.daqiandy.utils.SocketEventListener
import com.nornelix.daqiandy.utils.WifiP2pListener
import com.nornelix.daqiandy.widgets.WrapContentLinearLayoutManager
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import adapterext.setThrottledClick
import adapterext.setThrottledLongClick
import app.analytics.EventTracker
import app.analytics.WifiDirectTransferEvent
import app.binding.DataFreeShareBinding
import app.listener.WaitingConnectDialog
import app.support2.LiveEventBus2 as AppEventBus
import app.adapter.TransferAdapter
import app.logging2.AppHelper
import app.view.hooks.installSafeClick as singleClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.net.InetAddress
import java.util.concurrent.Executor

class WifiDirectFragment : BaseMvvmFragment<DataFreeShareBinding, DownloadViewModel>() {

    override val viewModel: DownloadViewModel by viewModels()
    /**
     * Created on first access, which is in initData; startSend later reads the selected film from
     * it.
     */
    val adapter by lazy {
        TransferAdapter(R.layout.adapter_bluetooth_tran_item, mutableListOf())
    }
    /**
     * Registered at most once, in startServerWaitConnection, and unregistered in onDestroyView;
     * receiverRegistered keeps the two in step.
     */
    val wifiDirectReceiver = WifiDirectConnectionReceiver()

    /**
     * Assigned in initData; any use before that throws UninitializedPropertyAccessException,
     * including from onDestroyView.
     */
    lateinit var wifiDirectUtils: WifiDirectHelper

    /**
     * Null when the system has no Wi-Fi P2P service; the channel is then null too, and every call
     * made through ?. on it is skipped.
     */
    var wifiP2pManager: WifiP2pManager? = null
    var channel: WifiP2pManager.Channel? = null

    /**
     * dismissDialogAndStop reads and clears this.
     */
    var dialog: WaitingConnectDialog? = null
    var receiverRegistered = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The check runs again once the user answers, whatever they
     * chose.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        checkPermissionAndStart()
    }

    override fun initData() {
        // The same executor runs both the diff calculation and the result dispatch.
        val executor = Executor { it.run() }
        adapter.setDiffConfig(
            BrvahAsyncDifferConfig(executor, executor, object : DiffUtil.ItemCallback<BluetoothTransEntity>() {
                // Items match by episode id, so an updated entity for the same episode is redrawn
                // in place; contents compare with the data class equals.
                override fun areItemsTheSame(oldItem: BluetoothTransEntity, newItem: BluetoothTransEntity): Boolean =
                    oldItem.filmEntity.episodeId == newItem.filmEntity.episodeId

                override fun areContentsTheSame(oldItem: BluetoothTransEntity, newItem: BluetoothTransEntity): Boolean =
                    oldItem == newItem
            })
        )
        binding.recycler.adapter = adapter
        // Films are listed horizontally.
        binding.recycler.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL)

        // The clicked position becomes the selection that startSend sends.
        adapter.setThrottledClick { _, _, position -> adapter.setSelected(position) }
        // Returns whether the view is long-clickable, which decides if the long press counts as
        // handled.
        adapter.setThrottledLongClick { _, view, _ -> view.isLongClickable }

        // The !! throws if the helper cannot be obtained.
        wifiDirectUtils = WifiDirectHelper.getInstance(DqApplication.getApp())!!

        wifiP2pManager = requireContext().getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager
        // The channel runs on the main looper, so every ActionListener and ConnectionInfoListener
        // callback below arrives on the main thread.
        channel = wifiP2pManager?.initialize(requireContext(), Looper.getMainLooper(), null)

        // The sending side scans for devices, the receiving side waits for a connection.
        singleClick({
            viewModel.initialized = true
            checkPermissionAndStart()
        }, binding.btnSend)

        singleClick({
            viewModel.initialized = false
            checkPermissionAndStart()
        }, binding.btnReceive)

        // The row behaves exactly like btnReceive. The initialized flag is the mode that
        // checkPermissionAndStart reads.
        singleClick({
            viewModel.initialized = false
            checkPermissionAndStart()
        }, binding.rlReceive)

        // Send stays disabled until the collector below sees a non-empty list.
        setButtonsEnabled(false)

        viewLifecycleOwner.lifecycleScope.launch {

            // Collects only while the view is at least STARTED. A null list keeps the current
            // items but disables sending.
            viewModel.downloadedFilms.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { filmEntityList ->

                if (filmEntityList != null) {
                    adapter.setList(filmEntityList)
                }
                setButtonsEnabled(
                    filmEntityList?.isNotEmpty() == true
                )

            }

        }

        // Sticky observers also receive an event posted before they registered, so a connection
        // made during the scan still triggers startSend. The device value is ignored.
        LiveEventBus.get("wifi_direct_device_connect", WifiP2pDevice::class.java).observeSticky(viewLifecycleOwner) {
            startSend()
        }

        LiveEventBus.get("wifi_direct_reverse_device_connect", WifiP2pDevice::class.java).observeSticky(viewLifecycleOwner) {
            startSend()
        }

        // Only WifiDirectTransferEvent payloads are handled; any other type is dropped.
        LiveEventBus.get<Any>("wifi_direct_transfer").observe(viewLifecycleOwner) { status ->
            if (status is WifiDirectTransferEvent) {
                handleTransferStatus(status)
            }
        }

        LiveEventBus.get<Any>("download_task_finish").observe(viewLifecycleOwner) {
            viewModel.syncUserDownloads()
        }

        LiveEventBus.get<Any>("download_task_delete").observe(viewLifecycleOwner) {
            // The cast throws ClassCastException if the payload is not a FilmEntity.
            viewModel.deleteEpisode(0, it as FilmEntity)
        }

        // These two observers use the fragment as owner instead of viewLifecycleOwner, so they
        // stay bound for the fragment's lifetime, not the view's.
        AppEventBus.instance.with("logout").observe(this) {
            viewModel.syncUserDownloads()
        }

        AppEventBus.instance.with("login_success").observe(this) {
            viewModel.syncUserDownloads()
        }

        viewModel.syncUserDownloads()

        EventTracker.logDataFreeEvent(0)
    }

    /**
     * Starts peer discovery, but only when permission is held. The result is only logged, by
     * WifiDiscoverCallback.
     */
    fun discoverPeers() {
        if (!hasPermission()) {
            logConnect("receive discover skipped missingPermission")
            return
        }

        logConnect("receive discover start")
        // discoverPeers returns Unit, so the elvis branch runs only when the manager is null.
        wifiP2pManager?.discoverPeers(channel, WifiDiscoverCallback())
            ?: logConnect("receive discover managerUnavailable")
    }

    /**
     * Only the first call after startServerWaitConnection proceeds, because reverseConnectStarted
     * stays true until the next wait or onDestroyView.
     */
    fun reverseConnect(address: InetAddress) {
        if (reverseConnectStarted) {
            logConnect("receiver reverse connect skipped started:true")
            return
        }
        reverseConnectStarted = true
        logConnect("receiver reverse connect start address:${address.hostAddress}")

        reverseConnectActive = true
        // Closes the listening server so that this side now joins as a client at the given
        // address.
        wifiDirectUtils.closeServer()
        // When the client connects, the receive path continues just as it does after the server
        // accepts: it waits for the JSON payload.
        wifiDirectUtils.listener = object : WifiP2pListener {
            override fun onDeviceAvailable(device: WifiP2pDevice?) = startReceiveWait(this@WifiDirectFragment)
            override fun onDiscoveryStarted() = Unit
            override fun onConnectFailed(message: String?) = logConnect("receiver reverse connect failed msg:$message")
        }
        // The socket work runs on its own thread because this is called from main-thread
        // callbacks, where Android forbids network operations.
        Thread { wifiDirectUtils.connectToServer(address) }.start()
    }

    /**
     * Uses NEARBY_WIFI_DEVICES on API 33 and above and ACCESS_FINE_LOCATION below. With Wi-Fi off,
     * it shows a toast, opens settings and returns, so the user must tap again. Otherwise send
     * mode opens the scan screen and receive mode starts waiting.
     */
    fun checkPermissionAndStart() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (permissions.isEmpty() || hasPermission()) {

            if (!wifiDirectUtils.isWifiEnabled()) {
                CommonUtils.showToastResource(R.string.wifi_unavailable)
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                return
            }

            if (viewModel.initialized) {
                val context = requireContext()
                context.startActivity(Intent(context, WifiDirectScanActivity::class.java))
            } else {
                startServerWaitConnection()
            }
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    /**
     * Clears the field before dismissing so a second call finds null. dismissAllowingStateLoss
     * avoids the IllegalStateException that dismiss throws after state is saved. The server is
     * closed in every case.
     */
    fun dismissDialogAndStop() {
        val currentDialog = dialog
        dialog = null
        if (currentDialog?.isAdded == true) {
            currentDialog.dismissAllowingStateLoss()
        }
        wifiDirectUtils.closeServer()
    }

    /**
     * Connection info is ignored unless this is true; it is set when a wait starts and cleared in
     * onDestroyView.
     */
    var serverWaiting = false
    /**
     * Limits each wait to one reverseConnect.
     */
    var reverseConnectStarted = false
    var attemptCount = 0

    var reverseConnectActive = false

    /**
     * The order is fixed. It resets the flags, registers the receiver once, and removes any
     * existing group, with discovery starting in the removeGroup callback. Finally it opens the
     * server whose accepted connection leads to startReceiveWait.
     */
    fun startServerWaitConnection() {
        logConnect("startServerWaitConnection start hasPermission:${hasPermission()} managerReady:${wifiP2pManager != null} channelReady:${channel != null}")
        serverWaiting = true
        reverseConnectStarted = false
        attemptCount = 0
        reverseConnectActive = false
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
                addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            }
            ContextCompat.registerReceiver(
                requireContext(),
                wifiDirectReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
            logConnect("receiver broadcast registered")
        }
        // Without permission, neither the group removal nor discovery runs, but the server below
        // still opens.
        if (hasPermission()) {
            logConnect("receive removeGroup before wait start")
            val manager = wifiP2pManager
            if (manager != null) {
                // WifiP2pReflectionHelper starts discovery after either outcome, so discovery
                // never overlaps the group removal.
                manager.removeGroup(channel, WifiP2pReflectionHelper())
            } else {
                logConnect("receive removeGroup before wait managerUnavailable")
                discoverPeers()
            }
        }
        // On an accepted connection, it starts reading the JSON payload.
        wifiDirectUtils.connect(object : SocketEventListener {
            override fun onListening() = Unit
            override fun onConnected() = startReceiveWait(this@WifiDirectFragment)
            override fun onFailure(msg: String?) = logConnect("receiver server failed msg:$msg")
        })
    }

    /**
     * Does nothing if no film is selected. Otherwise it loads the film's subtitles in the view's
     * coroutine scope and hands both to the transfer service.
     */
    fun startSend() {
        val film: FilmEntity = adapter.getSelectedFilm() ?: run {
            logConnect("startSend selected film is null")
            return
        }
        logConnect("startSend film:${film.episodeId} movie:${film.movieId}")
        viewLifecycleOwner.lifecycleScope.launch {
            // Sends the film's subtitles whose files are on the device.
            val subtitles = viewModel.loadValidSubtitles(requireContext(), film)
            WifiDirectTransferService.startSend(requireContext(), film, subtitles)
        }
    }

    /**
     * isAdded is checked first because hasPermission calls requireContext, which throws when the
     * fragment is detached. The null listener means the result is not observed.
     */
    fun removeGroup() {
        if (!isAdded || !hasPermission()) {
            return
        }
        wifiP2pManager?.removeGroup(channel, null)
    }

    /**
     * Returns true only if every permission in the version-dependent list is granted; it throws if
     * the fragment is detached.
     */
    fun hasPermission(): Boolean {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Name of this device: the system device name, then the Bluetooth name, then the model or device.
     */
    fun getDeviceName(): String {
        val contentResolver = requireContext().contentResolver
        // DEVICE_NAME exists only from API 25. Any exception while reading a setting counts as no
        // value, and blank values fall through to the next source. The result is empty when MODEL
        // is blank and DEVICE is null.
        val globalName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            runCatching { Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME) }.getOrNull()
        } else {
            null
        }
        if (globalName != null && globalName.isNotBlank()) {
            return globalName
        }
        val bluetoothName = runCatching { Settings.Secure.getString(contentResolver, "bluetooth_name") }.getOrNull()
        if (bluetoothName != null && bluetoothName.isNotBlank()) {
            return bluetoothName
        }
        val model = Build.MODEL ?: ""
        if (model.isBlank()) {
            return Build.DEVICE ?: ""
        }
        return model
    }

    /**
     * A status of 0 with transferRole 1 deletes the event's film through deleteEpisode. The size
     * text is filled in only for status 2 with a positive total; for example, 1536 gives "1.50 KB"
     * and 5242880 gives "5.00 MB". Formatting follows the default locale, so the decimal separator
     * can be a comma.
     */
    fun handleTransferStatus(event: WifiDirectTransferEvent) {
        if (event.status == 0 && event.transferRole == 1) {
            event.filmEntity?.let { viewModel.deleteEpisode(0, it) }
        }
        // True for status 0, or for any status when transferRole is 0.
        val isAvailable = event.status == 0 || event.transferRole == 0
        val sizeText = if (event.total > 0 && event.status == 2) {
            val bytes = event.total
            when {
                bytes < 1024 -> "$bytes B"
                bytes < 1024 * 1024 -> "%.2f KB".format(bytes / 1024.0)
                bytes < 1024 * 1024 * 1024 -> "%.2f MB".format(bytes / (1024.0 * 1024))
                else -> "%.2f GB".format(bytes / (1024.0 * 1024 * 1024))
            }
        } else {
            ""
        }
        viewModel.updateDownloadProgress(
            event.episodeId,
            event.progress,
            event.status,
            event.speed,
            sizeText,
            isAvailable,
            event.transferRole
        )
        // Status 0 logs event 5. Status 1 logs event 6 and the message unless the message is
        // "canceled".
        if (event.status == 0) {
            EventTracker.logDataFreeEvent(5)
        } else if (event.status == 1 && event.message != "canceled") {
            AppHelper.logInfoTagged("WifiDirectFragment transfer failed:${event.message}")
            EventTracker.logDataFreeEvent(6)
        }
        // Once the service has stopped and the event is final (status 0 or 1), the stored event is
        // cleared so that onResume does not replay it.
        if (!WifiDirectTransferService.running && (event.status == 0 || event.status == 1)) {
            WifiDirectTransferService.lastProgress = null
        }
    }

    /**
     * A nested class, not inner, so it keeps no fragment reference; it only logs the discovery
     * result.
     */
    class WifiDiscoverCallback : WifiP2pManager.ActionListener {
        override fun onSuccess() {
            logConnect("receive discover result success:true")
        }
        override fun onFailure(errorCode: Int) {
            logConnect("receive discover result success:false code:$errorCode")
        }
    }

    /**
     * Inner because it reads the fragment's wait flags. It acts only while a wait is active, and
     * then only if this device is the group owner and no reverse connection has started yet.
     */
    inner class WifiP2pConnectionListener : WifiP2pManager.ConnectionInfoListener {
        override fun onConnectionInfoAvailable(info: WifiP2pInfo?) {
            logConnect("receiver connectionInfo isGroupOwner:${info?.isGroupOwner} owner:${info?.groupOwnerAddress?.hostAddress}")
            if (!serverWaiting) {
                logConnect("receiver connectionInfo ignored serverWaiting:false")
                return
            }
            if (info?.isGroupOwner == true && !reverseConnectStarted) {
                reverseConnect(info.groupOwnerAddress)
            }
        }
    }

    /**
     * Used as the removeGroup callback; discovery follows on success and on failure alike.
     */
    inner class WifiP2pReflectionHelper : WifiP2pManager.ActionListener {
        override fun onSuccess() {
            logConnect("receive removeGroup result success:true")
            discoverPeers()
        }
        override fun onFailure(reason: Int) {
            logConnect("receive removeGroup result success:false reason:$reason")
            discoverPeers()
        }
    }

    /**
     * Only a connection change leads to action: when connected and permitted, it requests
     * connection info, which is handled by WifiP2pConnectionListener. The other actions are only
     * logged, and a null intent matches no branch.
     */
    inner class WifiDirectConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                    val networkInfo = intent.getParcelableExtra<NetworkInfo?>(WifiP2pManager.EXTRA_NETWORK_INFO)
                    logConnect("receiver connectionChanged isConnected:${networkInfo?.isConnected}")
                    if (networkInfo?.isConnected == true) {
                        if (!hasPermission()) {
                            logConnect("receiver requestConnectionInfo skipped missingPermission")
                            return
                        }
                        wifiP2pManager?.requestConnectionInfo(channel, WifiP2pConnectionListener())
                            ?: logConnect("receiver requestConnectionInfo managerUnavailable")
                    }
                }
                WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                    logConnect("receiver peersChanged")
                }
                WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION -> {
                    val state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, -1)
                    logConnect("receiver discoveryChanged state:$state")
                }
                WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                    val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                    logConnect("receiver stateChanged state:$state")
                }
            }
        }
    }

    /**
     * Enables or disables the send button and its label together.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.btnSend.isEnabled = enabled
        binding.tvSend.isEnabled = enabled
    }

    /**
     * The flags are reset first so that late callbacks find serverWaiting false.
     * unregisterReceiver throws IllegalArgumentException for an unregistered receiver, hence
     * runCatching. The socket, server and group are torn down only when WifiDirectTransferService
     * is not running, so an active transfer keeps them.
     */
    override fun onDestroyView() {
        serverWaiting = false
        reverseConnectStarted = false
        attemptCount = 0
        reverseConnectActive = false
        if (receiverRegistered) {
            runCatching {
                requireContext().unregisterReceiver(wifiDirectReceiver)
            }
            receiverRegistered = false
            logConnect("receiver broadcast unregistered")
        }
        super.onDestroyView()
        // With no service running but the helper still marked running, the helper is marked
        // canceled and released.
        if (!WifiDirectTransferService.running && wifiDirectUtils.running) {
            if (wifiDirectUtils.running) {
                wifiDirectUtils.canceled = true
                wifiDirectUtils.running = false
                wifiDirectUtils.release()
            }
        }
        if (!WifiDirectTransferService.running) {
            wifiDirectUtils.closeServer()
            removeGroup()
        }
        AppHelper.logInfoTagged("JZVD:onDestroyView")
    }

    /**
     * The sync runs in viewModelScope, which outlives the view. The last stored progress event is
     * replayed so the UI catches up with a transfer that moved on while paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch {
            viewModel.syncUserDownloads()
        }
        WifiDirectTransferService.lastProgress?.let { handleTransferStatus(it) }
    }

    companion object {
        /**
         * Starts the receiving transfer service; the film is stored under the same
         * sub directory of "film" that it has on the sending device, as long as that
         * sub directory lies inside "film".
         */
        fun startTransferService(
            fragment: WifiDirectFragment,
            film: FilmEntity,
            subtitles: List<SubtitleEntity>,
            originPackage: String
        ) {
            // Returns silently if the fragment is detached.
            val context = fragment.context ?: return
            val filmDirectory = "${context.getExternalFilesDir("")?.absolutePath}/film/"
            var targetDirectory = filmDirectory
            // For example, a localPath of "/x/film/abc/" gives "abc" and the target
            // ".../film/abc/". A path without "/film/" gives "" and keeps the film root. A value
            // such as "../other" resolves outside "film", fails isInsideDirectory and also keeps
            // the root.
            val subDirectory = film.localPath.substringAfter("/film/", "").trimEnd('/')
            if (subDirectory.isNotEmpty() && isInsideDirectory(filmDirectory, filmDirectory + subDirectory)) {
                targetDirectory += if (!subDirectory.endsWith("/")) "$subDirectory/" else subDirectory
            }
            val sourceLocalPath = film.localPath
            val serviceContext = fragment.requireContext()
            val gson = Gson()
            val intent = Intent(serviceContext, WifiDirectTransferService::class.java)
            intent.action = "com.nornelix.daqiandy.wifidirect.RECEIVE"
            intent.putExtra("episode_id", film.episodeId)
            intent.putExtra("film_json", gson.toJson(film))
            intent.putExtra("subtitles_json", gson.toJson(subtitles))
            intent.putExtra("origin_package", originPackage)
            intent.putExtra("target_directory", targetDirectory)
            intent.putExtra("source_local_path", sourceLocalPath)
            ContextCompat.startForegroundService(serviceContext, intent)
        }

        /**
         * Canonical paths resolve ".." and symbolic links. Appending the separator rejects the
         * base itself and look-alike siblings such as "film2". Any exception gives false.
         */
        private fun isInsideDirectory(baseDirectory: String, path: String): Boolean {
            return runCatching {
                val base = File(baseDirectory).canonicalFile
                val target = File(path).canonicalFile
                target.path.startsWith(base.path + File.separator)
            }.getOrDefault(false)
        }

        /**
         * Reads the payload on a new thread. Without a film in the payload, no service is started.
         */
        fun startReceiveWait(fragment: WifiDirectFragment) {
            logConnect("startReceive wait json")
            val wifiDirectUtils = fragment.wifiDirectUtils
            val onReceive: (String) -> Unit = { json ->
                val payload = Gson().fromJson(json, WifiDirectTransferPayload::class.java)
                val film = payload?.filmEntity
                if (film != null) {
                    startTransferService(fragment, film, payload.subtitles, payload.originPk)
                }
            }
            Thread { wifiDirectUtils.receiveJson(onReceive) }.start()
        }

        /**
         * Every connection log line in this file goes through here with the same prefix.
         */
        @JvmStatic
        fun logConnect(message: String) {
            n1.DebugLog.log("WifiDirectFragment connect ", message)
        }
    }

    /**
     * Gson maps JSON keys to these property names, so the sender must use filmEntity, subtitles
     * and originPk.
     */
    data class WifiDirectTransferPayload(
        val filmEntity: FilmEntity? = null,
        val subtitles: List<SubtitleEntity> = emptyList(),
        var originPk: String,
    )
}
