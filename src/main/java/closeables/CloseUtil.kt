package closeables

/** Closes a resource after its block: a failure to close is added to the block's failure, or thrown when there was none. */
object CloseUtil {
    @JvmStatic
    fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        when {
            resource == null -> {}
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
