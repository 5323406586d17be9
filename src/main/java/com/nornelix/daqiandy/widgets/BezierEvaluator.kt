package com.nornelix.daqiandy.widgets

import android.animation.TypeEvaluator
import android.graphics.Point

/**
 * Points along the quadratic Bezier curve from the start to the end value through [controlPoint];
 * without a control point the path is the straight line.
 */
class BezierEvaluator : TypeEvaluator<Point> {
    var controlPoint: Point? = null

    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val control = controlPoint ?: Point((startValue.x + endValue.x) / 2, (startValue.y + endValue.y) / 2)
        val rest = 1 - fraction
        val x = rest * rest * startValue.x + 2 * fraction * rest * control.x + fraction * fraction * endValue.x
        val y = rest * rest * startValue.y + 2 * fraction * rest * control.y + fraction * fraction * endValue.y
        return Point(x.toInt(), y.toInt())
    }
}
