/*
 * Holds storage and notification permission name arrays, plus small builders. They launch the
 * premium film screen or create the renewal and redeem dialogs with their inputs attached.
 */
package com.nornelix.daqiandy.ui.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nornelix.daqiandy.bean.RenewRemind2Bean
import com.nornelix.daqiandy.bean.RenewRemindBean

object VipDialogFactory {
    @JvmField
    val storagePermissions: Array<out String> =
        arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

    val notificationPermissions: Array<out String> =
        arrayOf("android.permission.POST_NOTIFICATIONS")

    fun startPremiumVipFilmActivity(context: Context) {
        context.startActivity(Intent(context, PremiumVipFilmActivity::class.java))
    }

    fun createRenewRemindDialog(bean: RenewRemindBean) =
        RenewRemindDialog().apply {
            // Stored under "key", the same name RenewRemindDialog reads in initData; renaming one
            // side breaks the lookup and the dialog dismisses itself.
            arguments = Bundle().apply { putSerializable("key", bean) }
        }

    fun createRenewRemind2Dialog(bean: RenewRemind2Bean) =
        RenewVipDialog().apply { remindBean = bean }

    fun createEmptyDialog() = VipRedeemDialog().apply { arguments = Bundle() }
}
