package app.dispatch

/** The configuration an event builder is made from. */
interface EventConfig
