package app.settings

/** The session settings of a parsed configuration: how many custom exception events are kept. */
class CustomEventConfig(@JvmField val maxCustomExceptionEvents: Int)
