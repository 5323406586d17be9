package org.slf4j.helpers

import android.app.Activity
import android.content.Intent
import com.nornelix.daqiandy.ui.login.frg.authorize.AuthorizeOtherDeviceActivity

object g_2 {

    /** Opens the screen that asks the account's first device to allow this one. */
    @JvmStatic
    fun X(activity: Activity, email: String?, mobile: String?, mobileArea: String?, trustDevice: Boolean) {
        val intent = Intent(activity, AuthorizeOtherDeviceActivity::class.java)
        intent.putExtra("email", email)
        intent.putExtra("mobile", mobile)
        intent.putExtra("mobileArea", mobileArea)
        intent.putExtra("trustDevice", trustDevice)
        activity.startActivity(intent)
    }
}
