/*
 * Posts a LikeState made from the given from value and false to likeStateLiveData, reaching
 * observers asynchronously.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.ui.filmdetail.fragment.LikeState

class PostFromState(
    private val from: Int,
    private val viewModel: VideoContentViewModel
) {
    suspend fun run() {
        viewModel.likeStateLiveData.postValue(LikeState(from, false))
    }
}
