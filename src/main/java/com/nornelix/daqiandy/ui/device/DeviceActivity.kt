/*
 * Device management screen that lists the account's phone and TV devices under a header of user
 * and VIP details. initData copies the launch extras into the view model and sets up both lists.
 * It then sends view clicks and LiveData updates through DeviceActivityCallback, chosen by an
 * integer code, and sends list item clicks through DeviceClickListener. Those callbacks reach back
 * into this activity's binding, view model and deviceAdapter, so the adapters are assigned before
 * any observer is registered. On any page other than 0, the back key, back press and swipe-back
 * are all disabled.
 */
package com.nornelix.daqiandy.ui.device

import app.adapter.DeviceListAdapter
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.base.BaseMvvmActivity
import com.hugewaves.vidiwave.R
import app.binding.DeviceActivityBinding
import app.view.hooks.installSafeClick as setOnClickSingle
import logging.LogUtil as Logger
import app.support2.DeviceInfo
import app.support2.LiveEventBus2

class DeviceActivity : BaseMvvmActivity<DeviceActivityBinding, DeviceViewModel>() {

    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val DEFAULT_CODE = 0
    }

    override fun initData() {
        val type = intent.getIntExtra("type", DEFAULT_CODE)
        val isMore = intent.getBooleanExtra("isMore", false)
        val loginType = intent.getIntExtra("loginType", DEFAULT_CODE)
        // Extras are mapped as they stand: type becomes pageNumber, isMore becomes isEditMode and
        // loginType becomes pageSize. A missing extra gives 0 or false.
        viewModel.apply {
            pageNumber = type
            isEditMode = isMore
            pageSize = loginType
        }
        // Swipe-back is enabled only for page 0, which matches the back handling below.
        mSwipeBackHelper.swipeBackLayout?.setSwipeBackEnable(viewModel.pageNumber == 0)

        binding.apply {
            // This uses the permission values as they are before loadVipPermissions runs. The same
            // notice is rebuilt whenever the device list arrives.
            tvNotice.text = String.format(
                getString(R.string.device_tip4),
                getString(R.string.app_name),
                viewModel.memberPermissionValue.toString(),
                viewModel.tvPermissionValue.toString()
            )

            viewModel.loadVipPermissions()

            // The device count starts at 0, and the device list observer replaces it with the list
            // size.
            tvDeviceNum.text = String.format(
                getString(R.string.device_number),
                0,
                viewModel.memberPermissionValue
            )
            // The TV limit shown is never below 1, so a tvPermissionValue of 0 reads as 1.
            tvTvDeviceNum.text = String.format(
                getString(R.string.device_tv_number),
                0,
                maxOf(1, viewModel.tvPermissionValue)
            )

            // Page 0 shows the titled header with its back button. Any other page keeps the
            // header's space but hides it (INVISIBLE) and shows the logout row instead.
            if (type == 0) {
                llTitle.visibility = View.VISIBLE
                llLogout.visibility = View.GONE
                title.tvTitle.text = getString(R.string.device_title)
            } else {
                llTitle.visibility = View.INVISIBLE
                llLogout.visibility = View.VISIBLE
            }

            deviceAdapter = DeviceListAdapter(arrayListOf())
            rlvDevice.adapter = deviceAdapter
            rlvDevice.layoutManager = LinearLayoutManager(this@DeviceActivity)

            tvTvDeviceListAdapter = DeviceListAdapter(arrayListOf())
            rlvTvList.adapter = tvTvDeviceListAdapter
            rlvTvList.layoutManager = LinearLayoutManager(this@DeviceActivity)

            // Both lists use the same item click listener class; the second argument is 1 for the
            // TV list and 0 for the device list below.
            tvTvDeviceListAdapter.setOnItemChildClickListener(DeviceClickListener(this@DeviceActivity, 1))
        }
        // Each TV list update replaces the adapter contents as a whole.
        viewModel.tvDeviceListLiveData.observe(this) {
            tvTvDeviceListAdapter.setList(it)
            // This reads the adapter's data after setList, so the TV section is hidden whenever the list
            // is empty.
            if (tvTvDeviceListAdapter.data.isEmpty()) {
                binding.group.visibility = View.GONE
            } else {
                binding.group.visibility = View.VISIBLE
            }

        }
        viewModel.launch({ viewModel.loadDeviceList(this) }, {}, {})
        viewModel.launch({ viewModel.loadUserDetail() }, {}, {}, false)

        // Code 0 finishes the screen on back. Code 3 posts true to errorLiveData, and the code 1
        // observer then clears the session on non-zero pages and finishes.
        binding.title.llBack.setOnClickSingle(DeviceActivityCallback(this, 0))
        deviceAdapter.setOnItemChildClickListener(DeviceClickListener(this@DeviceActivity, 0))
        binding.llLogout.setOnClickSingle(DeviceActivityCallback(this, 3))
        // Code 4 refreshes the device list and counts, 5 opens an unbind confirmation for each
        // load state, 6 finishes on a true logout result and 7 fills the user header.
        viewModel.deviceListLiveData.observe(this, Observer(DeviceActivityCallback(this, 4)))
        viewModel.loadStateLiveData.observe(this, Observer(DeviceActivityCallback(this, 5)))
        viewModel.logoutResult.observe(this, Observer(DeviceActivityCallback(this, 6)))
        viewModel.vipStatusLiveData.observe(this, Observer(DeviceActivityCallback(this, 7)))

        // A request_401 event finishes the screen when its value is true. The value must be a
        // Boolean, because the handler casts it.
        LiveEventBus2.get("request_401").observe(this, Observer(DeviceActivityCallback(this, 8)))

        viewModel.errorLiveData.observe(this, Observer(DeviceActivityCallback(this, 1)))
        // Code 2 treats each refreshLiveData value as an index into tvDeviceList and asks for
        // confirmation before deleting that TV device.
        viewModel.refreshLiveData.observe(this, Observer(DeviceActivityCallback(this, 2)))

        Logger.debug("DeviceInfoUtils.getIMEI(context)===", DeviceInfo.getDeviceId(this@DeviceActivity))
    }

    /**
     * This is not private because DeviceActivityCallback sets the device list on it.
     */
    lateinit var deviceAdapter: DeviceListAdapter

    private lateinit var tvTvDeviceListAdapter: DeviceListAdapter

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // On any page other than 0 the back key is consumed here. The onBackPressed override below
        // also blocks back presses that arrive by another path.
        return if (viewModel.pageNumber != 0 && event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onBackPressed() {
        if (viewModel.pageNumber != 0) {
            return
        }
        super.onBackPressed()
    }

    override val viewModel: DeviceViewModel by viewModels()
}
