package com.nornelix.daqiandy.ui.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BluetoothDeviceAdapter
import app.binding.BluetoothScanBinding
import app.tasks.TaskRunnable
import app.view.hooks.installSafeClick
import com.hugewaves.vidiwave.R
import com.nornelix.base.base.BaseMvvmActivity

/**
 * The Bluetooth device search: discovery lists the phones nearby, the status line counts up its
 * dots while it searches (TaskRunnable kind 21), the loading icon goes when it ends
 * (BluetoothScanTask mode 0), and the refresh icon searches again.
 */
class BluetoothScanActivity : BaseMvvmActivity<BluetoothScanBinding, BluetoothDeviceViewModel>() {
    override val viewModel: BluetoothDeviceViewModel by viewModels()

    val handler = Handler(Looper.getMainLooper())

    /** The dots that the status line shows, 1 to 3. */
    var searchCount = 0

    @JvmField var searching = false

    lateinit var adapter: BluetoothDeviceAdapter

    private val dotsTask by lazy { TaskRunnable(this, 21) }

    private val bluetooth: BluetoothAdapter?
        get() = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = IntentCompat.getParcelableExtra(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java) ?: return
                    if (BluetoothDeviceViewModel.isPhoneDevice(device) && device !in viewModel.devices) adapter.addData(device)
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> finishSearch()
            }
        }
    }

    override fun initData() {
        installSafeClick({ finish() }, binding.title.llBack)
        adapter = BluetoothDeviceAdapter(R.layout.adapter_bluetooth_device_item, viewModel.devices)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        installSafeClick({ startSearch() }, binding.ivRefresh)
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        startSearch()
    }

    /** Searches unless a search runs; on Android 12 and later the scan permissions are asked first. */
    fun startSearch() {
        if (searching) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PERMISSIONS.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_SCAN)
            return
        }
        val bluetooth = bluetooth
        if (bluetooth == null || !bluetooth.isEnabled) {
            binding.tvSearchStatus.text = getString(R.string.bluetooth_search_finished)
            return
        }
        searching = true
        binding.ivLoading.visibility = View.VISIBLE
        binding.ivLoading.isEnabled = false
        handler.post(dotsTask)
        bluetooth.startDiscovery()
    }

    private fun finishSearch() {
        handler.removeCallbacks(dotsTask)
        binding.tvSearchStatus.text = getString(R.string.bluetooth_search_finished)
        BluetoothScanTask(this, 0).run()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_SCAN && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) startSearch()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(receiver)
        if (searching) bluetooth?.cancelDiscovery()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_SCAN = 1
        private val PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }
}
