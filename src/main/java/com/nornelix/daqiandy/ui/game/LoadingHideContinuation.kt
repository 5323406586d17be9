/*
 * Clears the loading flag with postValue, so it works from any thread.
 */
package com.nornelix.daqiandy.ui.game

class LoadingHideContinuation(private val viewModel: GameViewModel) {
    public final suspend fun invoke() {
        this.viewModel.getLoading().postValue(false)
    }
}
