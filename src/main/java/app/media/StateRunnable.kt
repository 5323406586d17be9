package app.media

/** Hands a new state to its container's listener on the thread it is posted to. */
class StateRunnable(
    @JvmField val container: StateContainer,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        container.listener?.invoke(state)
    }
}
