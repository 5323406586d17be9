/*
 * Shows the download premium dialog; setup logs exposure event 0 and connects the premium button
 * and close image to click actions of type 0 and 1, and both dismiss it.
 */
package com.nornelix.daqiandy.ui.download

import app.binding.FragmentDownloadPremiumBinding
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment

/**
 * 下载 VIP 权益弹窗。
 *
 * `initView()` 曝光打点，并给 VIP 按钮(type=0)与关闭按钮(type=1)
 * 各装一个持有本弹窗的 [DownloadDialogClickAction]。
 */
class DownloadDialogFragment : BaseDialogFragment<FragmentDownloadPremiumBinding>() {

    override fun initView() {
        // 曝光打点
        EventTracker.logDownloadVipEvent(0)
        installSafeClick(DownloadDialogClickAction(this, 0), binding.ctPremium)
        installSafeClick(DownloadDialogClickAction(this, 1), binding.imgClose)
    }
}
