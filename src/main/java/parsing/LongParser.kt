package parsing

/** Reads a whole number from text, such as a film id from a link; anything else gives null. */
object LongParser {
    fun parse(text: String): Long? = text.toLongOrNull()

    fun parseOrNull(text: String): Long? = parse(text)
}
