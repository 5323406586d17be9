package app.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object NumberUtil {
    /**
     * True when view is an input field and the touch falls outside its bounds on screen.
     */
    fun isTouchOutsideView(view: View?, event: MotionEvent): Boolean {
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        return x < location[0] || x > location[0] + view.width || y < location[1] || y > location[1] + view.height
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A touch that no view took closes the keyboard. */
    fun handleActivityTouch(activity: Activity) {
        activity.currentFocus?.let { hideKeyboard(it) }
    }

    /** Whether the device has a connected network. */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Opens the cricket match screen for a match id, as the match lists do ("match_id" extra).
     * Named by class, as the screen still waits in the pending sources.
     */
    fun openCricketContent(context: Context, matchId: Long?) {
        val intent = Intent().setClassName(context, "com.nornelix.daqiandy.ui.sportcircketdetail.CricketContentActivity")
        context.startActivity(intent.putExtra("match_id", matchId ?: 0L))
    }
}
