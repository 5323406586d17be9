package app.dispatch

/** Builds the events of one session from its configuration; reset drops what was built so far. */
abstract class EventBuilder(@JvmField var config: Any?) {
    abstract fun reset()
}
