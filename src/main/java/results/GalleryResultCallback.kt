package results

/** The gallery pick's result: the same as the camera's (PickResultCallback). */
typealias GalleryResultCallback = callbacks.PickResultCallback
