/*
 * Handles clicks in the download premium dialog. Type 0 logs event 1, opens the premium purchase
 * screen from the dialog's activity and dismisses the dialog; any other type logs event 2 and only
 * dismisses it.
 */
package com.nornelix.daqiandy.ui.download

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventTracker
import dialog.DialogHelper as DialogUtils
import launcher.ActivityLauncher

/**
 * 下载 VIP 弹窗的按钮点击回调，通过构造参数持有宿主弹窗。
 *
 * ### type 分发
 * - type=0(VIP 按钮):打点 + 打开会员购买页 + 关弹窗
 * - 其他(关闭按钮):打点 + 关弹窗
 */
class DownloadDialogClickAction(
    private val fragment: DownloadDialogFragment,
    /** 0=VIP 按钮, 1=关闭按钮 */
    private val type: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                p1 as ConstraintLayout
                // VIP 按钮点击打点
                EventTracker.logDownloadVipEvent(1)
                // With no attached activity the purchase screen is skipped, but the dialog is
                // still dismissed.
                fragment.getActivity()?.let {
                    ActivityLauncher.startPremiumPurchase(it,
                        0,
                        null, 57, null, null, null, null, null, null, null)
                }
                DialogUtils.dismiss(fragment)
            }
            else -> {
                p1 as ImageView
                EventTracker.logDownloadVipEvent(2)
                DialogUtils.dismiss(fragment)
            }
        }
    }
}
