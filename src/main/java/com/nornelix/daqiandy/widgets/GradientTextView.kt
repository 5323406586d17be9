/*
 * Paints the text with a two-color linear gradient read from styled attributes. The shader is
 * rebuilt in onLayout whenever the bounds change, because its end points are pixel positions in
 * the current size.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader.TileMode
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.hugewaves.vidiwave.R

//渐变文本
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    @ColorInt
    private var startColor = Color.BLACK
    @ColorInt
    private var endColor = Color.BLACK
    private val gradientDirection: Int

    init {
        // Styleable indices: 2 is the start color, 0 the end color and 1 the direction; missing
        // colors fall back to black and a missing direction to 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GRADIENT_TEXT_VIEW)
        startColor = typedArray.getColor(2, Color.BLACK)
        endColor = typedArray.getColor(0, Color.BLACK)
        gradientDirection = typedArray.getInt(1, 0)
        typedArray.recycle()
    }
    
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val w = width.toFloat()
            val h = height.toFloat()
            // 1 runs top to bottom, 2 top-left to bottom-right, 3 top-right to bottom-left, and
            // any other value left to right.
            val gradient = when (gradientDirection) {
                1 -> LinearGradient(0f, 0f, 0f, h, startColor, endColor, TileMode.CLAMP)
                2 -> LinearGradient(0f, 0f, w, h, startColor, endColor, TileMode.CLAMP)
                3 -> LinearGradient(w, 0f, 0f, h, startColor, endColor, TileMode.CLAMP)
                else -> LinearGradient(0f, 0f, w, 0f, startColor, endColor, TileMode.CLAMP)
            }
            paint.shader = gradient
            invalidate()
        }
    }

}
