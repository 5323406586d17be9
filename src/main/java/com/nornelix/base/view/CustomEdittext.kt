/*
 * A styled EditText with white 14sp text, a grey hint, 15dp side padding and vertical centring,
 * whose background switches to the focus shape while it is focused or holds text.
 */
package com.nornelix.base.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.hugewaves.vidiwave.R

class CustomEdittext @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {
    init {
        setBackgroundResource(R.drawable.shape_edittext_normal)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.WHITE)
        setHintTextColor(context.resources.getColor(R.color.color_5F5F67))
        // Converts 15dp to pixels: at density 2.0 this is 30px, and toInt drops any fraction.
        val padding15 = (15 * context.resources.displayMetrics.density).toInt()
        setPadding(padding15, 0, padding15, 0)
        gravity = Gravity.CENTER_VERTICAL
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setBackgroundResource(R.drawable.shape_edittext_focus)
            } else {
                // On losing focus, only an empty field falls back to the normal shape, so typed
                // text keeps the focused look.
                if (TextUtils.isEmpty(text.toString())) {
                    setBackgroundResource(R.drawable.shape_edittext_normal)
                } else {
                    setBackgroundResource(R.drawable.shape_edittext_focus)
                }
            }
        }
    }
}
