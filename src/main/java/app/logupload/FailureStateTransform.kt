/*
 * Fixes a command id and failure so LogUploadUtils.applyFailure can be passed wherever an
 * UploadState function is expected.
 */
package app.logupload

import com.nornelix.daqiandy.logupload.LogUploadFailure
import com.nornelix.daqiandy.logupload.UploadState

class FailureStateTransform(
    private val commandId: String,
    private val failure: LogUploadFailure
) : (UploadState) -> UploadState {
    override fun invoke(currentState: UploadState): UploadState {
        return LogUploadUtils.applyFailure(currentState, commandId, failure)
    }
}
