package app.dispatch

/** A camera use case, such as a preview or an image capture. */
abstract class UseCase
