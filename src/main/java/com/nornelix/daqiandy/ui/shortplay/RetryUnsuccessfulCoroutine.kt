/*
 * When an earlier attempt left isSuccess false, starts delayedPlayCoroutine in a new coroutine on
 * the view model's scope and returns without waiting for it.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun RetryUnsuccessfulCoroutine(
    isSuccess: Ref.BooleanRef, context: Context,
    viewModel: ShortPlayViewModel,
    isFinish: Boolean,
    movieType: Int
) {
    if (!isSuccess.element) {
        viewModel.viewModelScope.launch {
            delayedPlayCoroutine(viewModel, context, isFinish, movieType)
        }
    }
}
