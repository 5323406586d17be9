/*
 * Removes the active task when it belongs to commandId and nothing is pending, leaving other
 * states unchanged. As it removes it, the reducer stores the given failure into result, or the
 * task's own lastFailure when that is null. For example, with failure null and lastFailure F,
 * result holds F.
 */
package app.logupload

import com.nornelix.daqiandy.logupload.LogUploadFailure
import com.nornelix.daqiandy.logupload.UploadState
import kotlin.jvm.internal.Ref

class CommandStateReducer(
    private val commandId: String,
    private val result: Ref.ObjectRef<LogUploadFailure?>,
    private val failure: LogUploadFailure?
) : (UploadState) -> UploadState {
    override fun invoke(state: UploadState): UploadState {
        val state2 = state
        // A different active task or a waiting command leaves the state as it is and result
        // untouched.
        if (state2.activeTask?.command?.commandId != commandId ||
            state2.pendingCommand != null
        ) {
            return state
        } else {
            val previousFailure = state2.activeTask!!.lastFailure
            result.element = failure ?: previousFailure
            return if (state2.activeTask?.command?.commandId == commandId) {
                state.copy(activeTask = null)
            } else {
                state
            }
        }
    }
}
