package strings

/** Text helpers of the standard library's kind. */
object StringUtils {
    /** Splits text at each delimiter, keeping empty pieces; mask 6 takes the default case and limit. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = if (mask and 4 != 0) 0 else limit)

    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** Replaces every occurrence of [old] in [text] by [new]. */
    @JvmStatic
    fun replaceChars(text: String, old: String, new: String): String = text.replace(old, new)

    @JvmStatic
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}
