package app.media

/** Holds a state, the looper handler that changes of it are posted to, and who hears of them. */
class StateContainer(@JvmField var state: Any?, @JvmField val looperHandler: Any?) {
    @JvmField
    var listener: ((Any?) -> Unit)? = null
}
