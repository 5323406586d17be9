/*
 * Shows a dialog saying a download will not fit in storage, and draws the storage figures as if
 * the pending download were already added. onCreate reads the pending size from the arguments.
 * onResume reads total and free external storage, then fills the tip, the progress bar and the
 * used and free texts. onStart fixes the window width.
 */
package com.nornelix.daqiandy.ui.downloadcache

import app.analytics.EventTracker
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.binding.DialogInsufficientStorageSpaceBinding
import app.view.hooks.installSafeClick
import app.dispatch.MiscHelpers.applyColoredText

class UnableDownloadDialogFragment : BaseDialogFragment<DialogInsufficientStorageSpaceBinding>() {
    var pendingSize: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "param1" leave the size at 0.
        pendingSize = arguments?.getLong("param1") ?: 0
    }

    override fun initListener() {
        super.initListener()
        // A tap on downloadList closes the dialog, even after state has been saved.
        installSafeClick({
            dismissAllowingStateLoss()
        }, binding.downloadList)
    }

    override fun initView() {
        super.initView()
        EventTracker.trackStorageEvent(1)
    }

    override fun onResume() {
        super.onResume()
        val total = CommonUtils.getTotalExternalStorage()
        val free = CommonUtils.getAvailableExternalStorage()
        // space in use once the pending download is added
        val used = total - free + pendingSize
        // The same formatted size is put into the tip and then colored within it.
        val request = CommonUtils.formatGigabytes(pendingSize)

        binding.tip2.text = getString(R.string.unable_download_list_tip1, request)
        applyColoredText(
            R.color.color_FFE291,
            ContextCompat.getColor(AppContextHelper.getApp(), R.color.color_ffa2a2a2),
            binding.tip2,
            request
        )
        // 100 * used stays a Long until it is divided. Example: total 64 GB, free 16 GB and
        // pending 8 GB give used 56 GB and progress 87.
        binding.pb.progress = ((100 * used).toFloat() / total).toInt()
        binding.userSpace.text =
            getString(R.string.used_space_1_s, CommonUtils.formatGigabytes(used))
        binding.freeSpace.text =
            getString(R.string.free_space_1_s, CommonUtils.formatGigabytes(free - pendingSize))
    }

    override fun onStart() {
        super.onStart()
        // 290 dp turned into pixels by the screen density; at density 3 the width is 870 px.
        dialog?.window?.setLayout(
            (290 * AppContextHelper.getApp().resources.displayMetrics.density).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
