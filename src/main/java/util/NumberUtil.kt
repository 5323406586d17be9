package util

/** The soft-keyboard watch's shared baseline: the last visible window height it measured, 0 before the first. */
object NumberUtil {
    @JvmField
    var lastVisibleHeight = 0
}
