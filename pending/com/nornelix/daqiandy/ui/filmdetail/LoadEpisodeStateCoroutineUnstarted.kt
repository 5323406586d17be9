/*
 * Unstarted: nothing in the app constructs or calls LoadEpisodeStateCoroutine, and it reads VideoContentViewModel.requestAdUnlock, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import util.HashUtils

class LoadEpisodeStateCoroutine(
    private val viewModel: VideoContentViewModel,
    private val movieId: Long,
    private val episodeId: Long,
    private val callback: (Int) -> Unit
) {
    suspend fun run() {
        // On success the value goes to the callback and a null value calls nothing; on error the
        // message is logged and shown as a toast.
        val payResult = viewModel.requestAdUnlock(movieId, episodeId)
        when (payResult) {
            is Success -> {
                payResult.data?.let { pay ->
                    callback(pay)
                }
            }
            is ErrorResult -> {
                val err = payResult.exception
                HashUtils.logWithPrefix("error=", err.msg)
                viewModel.toastCenterStr.postValue(err.msg)
            }
        }
    }
}
