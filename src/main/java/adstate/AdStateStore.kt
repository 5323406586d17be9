package adstate

/**
 * The preview ad's current state, set before the actions that follow it run.
 */
object AdStateStore {
    private var state: Int = 0

    @JvmStatic
    fun setState(value: Int) {
        state = value
    }
}
