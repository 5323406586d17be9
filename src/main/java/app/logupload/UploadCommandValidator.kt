package app.logupload

import com.nornelix.daqiandy.logupload.UploadCommand

internal object UploadCommandValidator {
    /** Held while the upload state is restored at startup, so a command arriving meanwhile waits. */
    val lock = Any()

    private val taskIdPattern: Regex = Regex("[A-Za-z0-9_-]{1,128}")

    fun isValidCommand(command: UploadCommand): Boolean =
        try {
            isValidTaskId(command.commandId)
        } catch (e: Exception) {
            false
        }

    /** A task id becomes a directory name: 1 to 128 letters, digits, '_' or '-'. */
    fun isValidTaskId(taskId: String): Boolean = taskIdPattern.matches(taskId)
}
