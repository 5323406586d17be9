package app.text

/** Joins a value and the text that follows it, as a price label's "25% + 5%". */
object TextConcat {
    @JvmStatic
    fun concat(value: Any?, suffix: String): String = "$value$suffix"
}
