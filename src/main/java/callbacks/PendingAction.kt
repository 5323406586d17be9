package callbacks

/** An action kept for later: the callback runs when the action is dispatched, if one is set. */
class PendingAction(@JvmField var callback: (() -> Unit)?)
