package ae

/** Collection helpers of the media queue. */
object a_2 {
    /** The numbers of [values] as an int array. */
    @JvmStatic
    fun e(values: Collection<*>): IntArray = values.map { (it as Number).toInt() }.toIntArray()
}
