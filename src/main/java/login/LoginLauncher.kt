package login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.nornelix.daqiandy.ui.login.LoginActivity

/**
 * Opens the login screen. With a request code and an activity the result comes back to it, so the
 * caller learns whether the user signed in.
 */
object LoginLauncher {

    @JvmStatic
    fun start(context: Context?, requestCode: Int?) {
        if (context == null) return
        val intent = Intent(context, LoginActivity::class.java)
        if (requestCode != null && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun startLogin(context: Context?, requestCode: Int?) = start(context, requestCode)
}
