/*
 * Unstarted: nothing in the app constructs or calls StoreErrorCodeSuspend, and it reads a region on its receiver, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

/** Stores the error code and the video URL on the view model. */
internal class StoreErrorCodeSuspend(
    private val viewModel: VideoContentViewModel,
    private val errorCode: String,
    private val videoUrl: String
) {
    fun run() {
        // errorCode is stored in region and videoUrl in currentLanguage; readers of those fields
        // get these values.
        viewModel.region = errorCode
        viewModel.currentLanguage = videoUrl
    }
}
