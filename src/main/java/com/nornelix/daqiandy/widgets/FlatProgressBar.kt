/*
 * Draws its children only across the left progress percent of its width, by clipping the canvas
 * before they are drawn.
 */
package com.nornelix.daqiandy.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

class FlatProgressBar : RelativeLayout {
    var progress = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        // Progress is a percentage of the width: width 400 and progress 25 put the clip's right
        // edge at 100.
        path.addRect(
            RectF(0f, 0f, (width * progress / 100).toFloat(), height.toFloat()),
            Path.Direction.CW
        )
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
