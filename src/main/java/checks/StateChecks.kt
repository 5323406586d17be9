package checks

/** State checks: a false condition throws IllegalStateException with the given message. */
object StateChecks {
    @JvmStatic
    fun ensure(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
