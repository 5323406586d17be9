/*
 * Bottom sheet that wires its help and share rows to DownloadHelpClickAction with actions 0 and 1,
 * which decide what each tap does.
 */
package com.nornelix.daqiandy.ui.download

import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import app.binding.FragmentWifiDirectOptionBinding

/**
 * 底部弹窗，提供两个选项：
 * - 点击“帮助”：拼装帮助地址并打开网页，然后关闭弹窗
 * - 点击“分享 APK”：触发分享
 */
class DownloadSheetDialogFragment : BaseBootSheetDialogFragment<FragmentWifiDirectOptionBinding>() {

    override fun initListener() {
        // 帮助项：把基础地址与 helpUrl 拼接并替换占位符后打开。
        setSafeClick(DownloadHelpClickAction(this, 0), binding.clHelp)
        // 分享 APK。
        setSafeClick(DownloadHelpClickAction(this, 1), binding.clShareApk)
    }
}
