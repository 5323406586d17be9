package com.nornelix.daqiandy.widgets

import android.widget.PopupWindow
import app.callback.ConditionSelectCallback

/** A list popup closed, told to its [action]; kind 0 is the filter tab's sort popup. */
class PopupDismissListener(val action: ConditionSelectCallback, val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        action.onDismissed()
    }
}
