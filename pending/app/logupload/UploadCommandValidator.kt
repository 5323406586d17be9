package app.logupload

import com.nornelix.daqiandy.logupload.UploadCommand

internal object UploadCommandValidator {
    private val taskIdPattern: Regex = Regex("[A-Za-z0-9_-]{1,128}")

    fun isValidCommand(command: UploadCommand): Boolean =
        try {
            UploadCommandChecks.shouldSkipCommand(command.commandId)
        } catch (e: Exception) {
            false
        }
}
