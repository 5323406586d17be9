/*
 * A dialog key listener that consumes every back-key event, both press and release, and lets all
 * other keys through.
 */
package app.listener

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 拦截返回键。
 */
class BackKeyListener2 : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
