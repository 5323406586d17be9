package j3

/** Hands [tree] to [indexer] on the executor's thread; [kind] picks the task (25: the view tree). */
class ViewTreeHandoff(private val tree: String, private val indexer: ob.ViewIndexer, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            25 -> indexer.lastTree = tree
        }
    }
}
