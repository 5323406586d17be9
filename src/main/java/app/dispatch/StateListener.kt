package app.dispatch

/** A listener that a camera state observable hands the changed state's owner to. */
interface StateListener
