/*
 * Handles checked changes for switches and checkboxes on several screens, choosing the screen by
 * kind and casting target to it. Notification switches (0, 1, 5) react only to user presses and
 * send the user to the system notification settings. Login checkboxes (2 to 4) copy the checked
 * state into their view model. Every other kind drives the parental-controls switch in
 * SettingActivity. Branches 0, 1 and the parental branch put the switch back to its previous state
 * after acting, so the tapped state itself never stays.
 */
package com.nornelix.daqiandy.ui.download

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import app.callback2.CallbackAdapter
import com.nornelix.daqiandy.ui.charactertopic.CharacterTopicTask
import com.nornelix.daqiandy.ui.downloadcache.DownloadCacheActivity
import com.nornelix.daqiandy.ui.login.fragment.email.EmailLoginFragment
import com.nornelix.daqiandy.ui.login.phone.PhoneLoginFragment
import com.nornelix.daqiandy.ui.login.frg.whatsapp.WhatsAppLoginFragment
import com.nornelix.daqiandy.ui.message.MessageActivity
import com.nornelix.daqiandy.ui.parental.ParentalControlActivity
import com.nornelix.daqiandy.ui.setting.ParentalPasswordDialog
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.utils.CommonUtils
import app.logging2.AppHelper
import dialog.DialogHelper

/**
 * target must be the screen that matches kind, and a mismatch throws ClassCastException on the
 * first change.
 */
class DownloadSwitchListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * 按 [kind] 处理不同页面的开关/勾选框变化：
     *
     * - 0、1、5：用户手动打开时跳转通知设置页；0、1 随后把开关复位；
     * - 2、3、4：记录登录页协议勾选状态；
     * - 其他：设置页家长控制开关，未登录先走登录，已登录则进入家长控制页或弹出密码框，最后复位开关。
     *
     * @param compoundButton 触发变化的控件。
     * @param checked 切换后的勾选状态。
     */
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        checked: Boolean,
    ) {
        var downloadFragment: DownloadFragment
        var downloadCacheActivity: DownloadCacheActivity
        var emailLoginFragment: EmailLoginFragment
        var phoneLoginFragment: PhoneLoginFragment
        var whatsAppLoginFragment: WhatsAppLoginFragment
        var messageActivity: MessageActivity
        var settingActivity: SettingActivity
        when (kind) {
            0 -> {
                downloadFragment = target as DownloadFragment
                // isPressed limits this branch to changes made while the user is pressing the
                // button, so states set from code while it is not pressed are ignored.
                if (compoundButton.isPressed) {
                    if (checked) {
                        val context = downloadFragment.activity
                        if (context != null) {
                            CommonUtils.openNotificationSettings(context)
                        }
                    }
                    // This reverts the tap. Turning the switch on opens settings and flips it back
                    // off, and turning it off does nothing but flip it back on.
                    downloadFragment.binding.switchNotification.setChecked(checked.not())
                }
            }

            1 -> {
                downloadCacheActivity = target as DownloadCacheActivity
                if (compoundButton.isPressed) {
                    if (checked) {
                        CommonUtils.openNotificationSettings(downloadCacheActivity)
                    }
                    downloadCacheActivity.binding.switchNotification.setChecked(checked.not())
                }
            }

            2 -> {
                emailLoginFragment = target as EmailLoginFragment
                AppHelper.logInfoTagged("checkbox====isChecked==$checked")
                // There is no isPressed check here, so a checkbox state set from code also updates
                // markDeviceChecked.
                emailLoginFragment.viewModel.markDeviceChecked = checked
            }

            3 -> {
                phoneLoginFragment = target as PhoneLoginFragment
                AppHelper.logInfoTagged("checkbox====isChecked==$checked")
                phoneLoginFragment.viewModel.enabled = checked
            }

            4 -> {
                whatsAppLoginFragment = target as WhatsAppLoginFragment
                AppHelper.logInfoTagged("checkbox====isChecked==$checked")
                whatsAppLoginFragment.viewModel.enabled = checked
            }

            5 -> {
                messageActivity = target as MessageActivity
                // Unlike kinds 0 and 1, this switch is not reverted, so the user's new state stays
                // on screen.
                if (compoundButton.isPressed && checked) {
                    CommonUtils.openNotificationSettings(messageActivity)
                }
            }

            else -> {
                // Any kind outside 0 to 5 lands here, so it must be paired with a SettingActivity.
                settingActivity = target as SettingActivity
                if (compoundButton.isPressed) {
                    val viewModel = settingActivity.viewModel
                    if (viewModel.isLogin()) {
                        // isChecked already equals checked here. true means the user is
                        // turning parental controls on.
                        if (settingActivity.binding.switchParentalControls.isChecked) {
                            viewModel.needRefreshPrivacy = true
                            val intent = Intent(
                                settingActivity,
                                ParentalControlActivity::class.java,
                            )
                            settingActivity.startActivity(intent)
                        } else {
                            // Turning the switch off asks for the saved password. The dialog gets
                            // mType 2 plus the stored password and rating, and
                            // CallbackAdapter(settingActivity, 21) is set as its listener.
                            val savedPassword = viewModel.privacyPassword
                            val savedRating = viewModel.privacyRating
                            val parentalPasswordDialog = ParentalPasswordDialog()
                            val bundle = Bundle()
                            bundle.putInt("mType", 2)
                            bundle.putString("mPassword", savedPassword)
                            bundle.putInt("rating", savedRating)
                            parentalPasswordDialog.setArguments(bundle)
                            parentalPasswordDialog.listener = CallbackAdapter(settingActivity, 21)
                            DialogHelper.show(
                                parentalPasswordDialog,
                                settingActivity.getSupportFragmentManager(),
                                "ParentalControlsPassword",
                            )
                        }
                        // Both logged-in paths restore the previous switch state, so the switch
                        // does not stay at the tapped value.
                        settingActivity.binding.switchParentalControls.setChecked(checked.not())
                    } else {
                        // When the user is not logged in, the task is built now but is invoked
                        // only from the callback given to bindLoginSuccess. The switch is reverted
                        // right away.
                        val dispatchTask = CharacterTopicTask(settingActivity, 1)
                        viewModel.bindLoginSuccess(settingActivity) { dispatchTask() }
                        settingActivity.binding.switchParentalControls.setChecked(checked.not())
                    }
                }
            }
        }
    }
}
