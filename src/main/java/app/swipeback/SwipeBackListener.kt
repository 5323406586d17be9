package app.swipeback

/**
 * A screen that may be closed by swiping it away from the left edge.
 */
interface SwipeBackListener {
    fun isSupportSwipeBack(): Boolean
}
