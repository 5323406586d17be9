package statusbar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/** A tab that draws under the status bar: full-screen portrait layout with light status icons. */
fun updateStatusBar(activity: FragmentActivity) {
    if (activity is AppCompatActivity) StatusBarUtil.setDarkModeDefault(activity, false, false, true, false)
}
