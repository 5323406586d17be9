package app.listener

import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow

/** Closes a pop-up window when the back key is released inside it. */
class PopupKeyListener(private val popup: PopupWindow, private val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) popup.dismiss()
        return true
    }
}
