package com.nornelix.daqiandy.ui.livetvdetail

/**
 * Flips the isAttention flag and republishes it.
 */
suspend fun LiveTvDetailViewModel.flipAttentionState() {
    // postValue can be called off the main thread, and observers receive the latest value.
    isAttention = !isAttention
    attentionLiveData.postValue(isAttention)
}
