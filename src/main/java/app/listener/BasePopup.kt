/*
 * Base popup that inflates the given layout as its content and makes the window focusable,
 * touchable, outside-touchable and transparent.
 */
package app.listener

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

abstract class BasePopup(@JvmField val context: Context, layoutId: Int) : PopupWindow() {
    init {
        contentView = View.inflate(context, layoutId, null)
        setFocusable(true)
        // The content view needs focus for the key listener attached below to receive key events.
        contentView.isFocusable = true
        contentView.isFocusableInTouchMode = true
        setOutsideTouchable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
        contentView.setOnKeyListener(PopupKeyListener(this, 0))
    }
}
