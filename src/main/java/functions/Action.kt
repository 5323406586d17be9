package functions

/**
 * A deferred piece of work with no argument and no result.
 */
fun interface Action {
    fun invoke()
}
