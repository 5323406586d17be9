package formatting

/** Fills a message template's %s places with the given values. */
object MessageFormatter {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
