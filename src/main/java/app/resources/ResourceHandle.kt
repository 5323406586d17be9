package app.resources

/** Anything CoreUtils.closeResource knows how to close or release. */
typealias ResourceHandle = Any
