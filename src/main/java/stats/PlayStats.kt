package stats

/** Counts the plays started in this process, by the kind of player that started them. */
object PlayStats {
    private val counts = HashMap<Int, Int>()

    @Synchronized
    fun record(kind: Int) {
        counts[kind] = (counts[kind] ?: 0) + 1
    }
}
