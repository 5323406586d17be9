package channel

/**
 * The step the push service takes before it makes its notification channel. The channel is made
 * whole by its constructor, so nothing is left to prepare.
 */
object ChannelHelper {
    fun prepare() {
    }
}
