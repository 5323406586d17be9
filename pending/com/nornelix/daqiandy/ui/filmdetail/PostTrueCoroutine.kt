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
