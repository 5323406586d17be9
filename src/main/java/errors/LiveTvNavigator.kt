package errors

/** Adds a suppressed exception to another. */
object LiveTvNavigator {
    @JvmStatic
    fun addSuppressed(target: Throwable, suppressed: Throwable) {
        target.addSuppressed(suppressed)
    }
}
