package textutil

/** Joins the parts of a script call or message in order. */
object TextHelper {
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix
}
