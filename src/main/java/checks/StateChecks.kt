package checks

/** State checks: a false condition throws IllegalStateException with the given message. */
object StateChecks {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }

    @JvmStatic
    fun ensure(message: String, condition: Boolean) = checkState(message, condition)
}
