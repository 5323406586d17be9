package app.dispatch

/** Analyzes the camera images handed to it. */
fun interface SearchViewModel {
    fun analyze(image: Closeable2)
}
