package callbacks

/**
 * An action kept for later, which DispatchRunnable2's kind 5 runs once posted: its callback, if it
 * has one. The filter tab's condition adapter posts itself this way once its rows are set up.
 */
interface PendingAction {
    val callback: (() -> Unit)? get() = null
}

