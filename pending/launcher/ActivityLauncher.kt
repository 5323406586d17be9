package launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nornelix.daqiandy.ui.device.DeviceActivity
import com.nornelix.daqiandy.ui.usermessageComplete.UserMessageCompleteActivity

/** Opens the app's screens with the extras each one reads. */
object ActivityLauncher {

    /** The device list: type and isMore set its mode, loginType says which login led there. */
    @JvmStatic
    fun startDeviceActivity(context: Context, type: Int, isMore: Boolean, requestCode: Int?, loginType: Int) {
        val intent = Intent(context, DeviceActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("isMore", isMore)
        intent.putExtra("loginType", loginType)
        intent.putExtra("request_code", requestCode ?: 1)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The profile completion screen that a new account fills in after its first login. */
    @JvmStatic
    fun startUserMessageComplete(context: Context, requestCode: Int?, loginType: Int) {
        val intent = Intent(context, UserMessageCompleteActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("requestCode", requestCode ?: 1)
        bundle.putInt("login_type", loginType)
        intent.putExtras(bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
