package app.callback

/** A callback that takes and gives nothing. */
fun interface VoidCallback {
    operator fun invoke()
}
