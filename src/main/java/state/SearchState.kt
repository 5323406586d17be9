package state

/** Search-box state shared by the search screens. */
object SearchState {
    /** While true, edits of the search box start no search and reload no history. */
    @JvmField
    var suppressTextWatcher = false
}
