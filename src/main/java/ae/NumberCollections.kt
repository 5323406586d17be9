package ae

/** Collection helpers of the media queue. */
object NumberCollections {
    /** The numbers of [values] as an int array. */
    @JvmStatic
    fun toIntArray(values: Collection<*>): IntArray = values.map { (it as Number).toInt() }.toIntArray()
}
