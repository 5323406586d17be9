package app.callback2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.listener.VideoSelectListener
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.setting.SettingActivity
import com.nornelix.daqiandy.ui.setting.SettingCallback
import com.nornelix.daqiandy.ui.sportvideo.SportVideoContentActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import com.nornelix.daqiandy.widgets.OnConfirmCallback
import com.nornelix.daqiandy.widgets.OnConfirmHandler
import permissions.PermissionCallback

/**
 * The screens' confirm and select callbacks, chosen by kind: 21 the settings screen's parental
 * password check (the right password turns parental controls off), 25 a related sport video picked
 * to play, 26 a permission rationale accepted, 27 the paid tip confirmed (the purchase page closes
 * with its result), 28 and 29 the notification dialog's settings button of a page or a fragment.
 */
class CallbackAdapter(@JvmField val host: Any?, private val kind: Int) :
    SettingCallback, VideoSelectListener, OnConfirmCallback, OnConfirmHandler {

    override fun onConfirm() {
    }

    override fun onError3(code: Int, message: String) {
    }

    override fun onResult(code: Int, message: String) {
        val activity = host as SettingActivity
        activity.viewModel.setPrivacyPassword(message, 0, code)
        activity.binding.switchParentalControls.isChecked = false
    }

    override fun onVideoSelected(sv: SportVideo) {
        (host as SportVideoContentActivity).checkAndPlay(sv)
    }

    override fun confirm() {
        when (kind) {
            26 -> (host as PermissionCallback).proceed()
            27 -> (host as PremiumPurchaseWebViewActivity).finishWithResult(1)
            28 -> CommonUtils.openNotificationSettings(host as Activity)
            else -> CommonUtils.openNotificationSettings((host as Fragment).requireContext())
        }
    }
}
