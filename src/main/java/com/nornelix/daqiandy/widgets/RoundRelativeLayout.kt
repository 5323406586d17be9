/*
 * Clips a RelativeLayout's children to a rounded rectangle inside its padding. The corner radius
 * comes from the first RoundRelativeLayout styleable attribute, or from round set in code. The
 * clip is applied in dispatchDraw only, so the layout's own background is drawn before it and
 * stays unclipped.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.hugewaves.vidiwave.R

class RoundRelativeLayout : RelativeLayout {
    /**
     * A value of 0 or less disables clipping; a change takes effect on the next redraw.
     */
    var round = 0f

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundRelativeLayout
        )
        // Index 0 is the first attribute of the styleable, and the default is 0 when it is
        // missing.
        round = typedArray.getDimension(0, 0f)
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundRelativeLayout
        )
        round = typedArray.getDimension(0, 0f)
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A fresh path is built on every draw, so changes in size or padding are picked up at
        // once.
        if (round > 0) {
            try {
                val path = Path()
                val rectF = RectF(
                    paddingLeft.toFloat(), paddingTop.toFloat(),
                    (width - paddingRight).toFloat(), (height - paddingBottom).toFloat()
                )
                path.addRoundRect(
                    rectF, round, round,
                    Path.Direction.CW
                )
                // Every child drawn by super.dispatchDraw below is limited to this rounded area.
                canvas.clipPath(path)
            } catch (e: Exception) {
                // If clipping fails, the error is printed and the children are still drawn,
                // without rounding.
                e.printStackTrace()
            }
        }
        // Called in every case, so children are always drawn.
        super.dispatchDraw(canvas)
    }
}
