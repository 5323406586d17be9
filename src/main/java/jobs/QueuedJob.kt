package jobs

/** A job waiting in a queue; a dispatcher executes it when its turn comes. */
fun interface QueuedJob {
    fun execute()
}
