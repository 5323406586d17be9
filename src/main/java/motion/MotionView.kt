package motion

/** A view that moves through numbered states: it can settle in its current state or advance. */
interface MotionView {
    val state: Int

    fun applyState(animate: Boolean)

    fun advance()
}
