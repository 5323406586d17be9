package app.state

/**
 * What a list adapter keeps per row while the row's countdown runs (its timer callback, its last
 * text), keyed by the row's position or by a key computed from the item.
 */
class HolderTimerMap : HashMap<Any, Any?>() {
    val mapSize: Int
        get() = size
}
