/*
 * Unstarted: nothing in the app constructs or calls PostTrueCoroutine, and it reads recommendLiveData, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

/**
 * Posts true to the recommend live data.
 * */
internal class PostTrueCoroutine(
    private val viewModel: VideoContentViewModel,
) {

    fun run() {
        // postValue may be called off the main thread; observers receive true later.
        viewModel.recommendLiveData.postValue(true)
    }
}
