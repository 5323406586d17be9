package app.support2

/**
 * Told by a window's layout listener when the soft keyboard opens (with its height) or closes.
 */
interface SoftKeyboardCallback {
    fun onKeyboardOpened() {}

    fun onKeyboardHeightChanged(i: Int)

    fun onKeyboardClosed()
}
