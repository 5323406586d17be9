package app.consumer

/** Takes a state value. */
fun interface StateConsumer {
    fun accept(value: Any?)
}
