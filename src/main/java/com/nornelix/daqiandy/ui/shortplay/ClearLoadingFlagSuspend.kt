/*
 * Sets the view model's isInitLocked flag back to false and does nothing else.
 */
package com.nornelix.daqiandy.ui.shortplay

class ClearLoadingFlagSuspend(private val viewModel: ShortPlayViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        this.viewModel.isInitLocked.set(false)
    }
}
