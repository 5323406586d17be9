package collectionbuilders

/** Collects items, then hands them out as a read-only list. */
class ListCollector<E> {
    private val items = ArrayList<E>()

    fun add(item: E) {
        items.add(item)
    }

    fun build(): List<E> = items.toList()
}
