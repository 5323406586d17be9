package app.coroutines.internal

/** Markers of the lock-free list: [fragment] in a node's next slot means the list is closed there. */
internal object BannerListTypeToken {
    @JvmField
    val fragment = Any()
}
