package logkit

/** The lowest level that is written, and the tag lines carry. */
class LogSettings {
    @JvmField
    var level: Int = 2

    @JvmField
    var tag: String = "castle"

    fun build(): LogSettings = LogSettings().also {
        it.level = level
        it.tag = tag
    }
}
