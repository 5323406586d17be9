package keyboard

/** Told when the soft keyboard opens over an input and when it closes again. */
interface InputStateListener {
    /** The keyboard closed: the input goes back to its hint and editing ends. */
    fun onHintChanged()

    /** The keyboard opened: the user is editing. */
    fun onEditingStarted()
}
