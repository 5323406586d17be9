package app.storage

/** Makes the value a delegated property reads. */
typealias ValueProvider = () -> Any?
