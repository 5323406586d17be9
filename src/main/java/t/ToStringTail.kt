package t

/** The data classes' toString tail: the last value, then the closing text. */
object ToStringTail {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()
}
