package widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import keyboard.InputStateListener

/**
 * Watches a window's root view for the soft keyboard: when the visible part of the root shrinks by
 * more than a quarter of its height the keyboard counts as open, and as closed once it grows back.
 * Each change is told to [listener] once. [kind] 1 is the comment reply input's hint swap.
 */
class KeyboardLayoutListener(
    private val rootView: View,
    private val listener: InputStateListener,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardOpen = false

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.rootView.height
        val open = height > 0 && height - visible.bottom > height / 4
        if (open == keyboardOpen) {
            return
        }
        keyboardOpen = open
        if (open) {
            listener.onEditingStarted()
        } else {
            listener.onHintChanged()
        }
    }
}
