package app.navigation

import android.app.Activity
import android.content.Intent
import com.nornelix.daqiandy.ui.main.UnAvailableActivity
import com.nornelix.daqiandy.widgets.ConfirmDialogFragment

/**
 * Screens and notices that the start and the base screens open.
 */
object AppNavigator {
    /** The app is not offered where the user is: this screen takes over. */
    fun openUnAvailable(activity: Activity) {
        activity.startActivity(Intent(activity, UnAvailableActivity::class.java))
    }

    /** The notice that the account is locked. */
    fun createKickedOutDialog(message: String): ConfirmDialogFragment =
        ConfirmDialogFragment.newInstance().apply { content = message }
}
