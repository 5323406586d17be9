package messages

/** Builds "<firstLabel><first><secondLabel><second>" messages for range checks. */
object MessageBuilder {
    @JvmStatic
    fun buildMessage(first: Int, second: Int, firstLabel: String, secondLabel: String): String =
        firstLabel + first + secondLabel + second
}
