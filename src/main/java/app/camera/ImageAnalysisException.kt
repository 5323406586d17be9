package app.camera

/** An image analysis that could not run, such as one whose analyzer is detached. */
class ImageAnalysisException(message: String) : Exception(message)
