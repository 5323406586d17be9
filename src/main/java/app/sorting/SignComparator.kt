package app.sorting

/** Orders request parameters by name, as the request signature expects. */
class SignComparator(private val kind: Int) : Comparator<Map.Entry<String, String>> {

    override fun compare(first: Map.Entry<String, String>, second: Map.Entry<String, String>): Int =
        first.key.compareTo(second.key)
}
