package app.swipeback

/**
 * A screen that may be closed by swiping it away from the left edge, told how the swipe goes.
 */
interface SwipeBackListener {
    fun isSupportSwipeBack(): Boolean

    fun onSwipeBackLayoutSlide(slideOffset: Float)

    fun onSwipeBackLayoutCancel()

    fun onSwipeBackLayoutExecuted()
}
