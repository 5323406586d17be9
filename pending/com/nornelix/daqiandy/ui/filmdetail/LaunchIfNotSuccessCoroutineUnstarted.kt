/*
 * Unstarted: nothing in the app constructs or calls LaunchIfNotSuccessCoroutine, and it reads OnNotSuccessCoroutine, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** 未成功时启动后续处理 */
class LaunchIfNotSuccessCoroutine(
    private val movieType: Int,
    private val context: Context,
    private val viewModel: VideoContentViewModel,
    private val isSuccess: Ref.BooleanRef,
    private val isFinish: Boolean,
) {
    suspend operator fun invoke() {
        // Checked when invoked; the follow-up runs in viewModelScope, so it ends with the
        // ViewModel.
        if (!isSuccess.element) {
            viewModel.viewModelScope.launch {
                OnNotSuccessCoroutine(viewModel, context, isFinish, movieType)()
            }
        }
    }
}
