package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a doubly-linked list in which removed nodes are unlinked from their alive neighbours.
 */
internal abstract class LockFreeListNode(pref: LockFreeListNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null // LockFreeListNode | BannerListTypeToken.fragment

    @Volatile
    private var `_prev$volatile`: Any? = pref // LockFreeListNode

    // Returns `true` when this node is logically removed
    abstract val isRemoved: Boolean

    fun clearNext() {
        prevUpdater.set(this, null)
    }

    fun getNext(): LockFreeListNode? {
        val next = nextUpdater.get(this)
        // A next slot holding the BannerListTypeToken.fragment marker reads as having no
        // successor.
        return if (next === BannerListTypeToken.fragment) null else next as LockFreeListNode?
    }

    fun removeFromList() {
        // A node with no successor is the tail and is left linked.
        if (getNext() == null) {
            return // nothing to link past without a next node
        }
        var prev: LockFreeListNode?
        var next: LockFreeListNode
        do {
            // Closest alive node on the left
            prev = prevUpdater[this] as LockFreeListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater[prev] as LockFreeListNode?
            }

            // Closest alive node on the right, or the last one
            next = getNext()!!
            while (next.isRemoved) {
                next = next.getNext() ?: break
            }

            // Link next back to prev, unless its prev link was already cleared
            while (true) {
                val current = prevUpdater[next]
                // A null prev link stays null; the CAS repeats until it sees an unchanged value.
                if (prevUpdater.compareAndSet(next, current, if (current == null) null else prev)) {
                    break
                }
            }
            if (prev != null) {
                nextUpdater[prev] = next
            }
        } while (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved)
    }

    companion object {
        private val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeListNode::class.java,
            Any::class.java,
            "_next\$volatile"
        )
        private val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeListNode::class.java,
            Any::class.java,
            "_prev\$volatile"
        )
    }
}
