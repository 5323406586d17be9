package visibility

/** Told when a page becomes visible to the user or stops being so. */
interface PageVisibilityListener {
    fun onVisibilityChanged(z: Boolean)
}
