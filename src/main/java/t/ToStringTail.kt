package t

/** The data classes' toString tail: the last value, then the closing text. */
object x_2 {
    @JvmStatic
    fun d(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()
}
