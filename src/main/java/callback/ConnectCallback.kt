package callback

/**
 * What the waiting-for-connection dialog keeps of the screen that waits: its host, which the
 * dialog's close action resets (waiting flag, disconnect, state) before dismissing.
 */
class ConnectCallback(@JvmField val host: Any?)
