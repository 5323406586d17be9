package app.dispatch4

import android.content.Context
import app.logupload.CommandScheduleAction
import app.logupload.LogUploadManager
import com.nornelix.daqiandy.logupload.UploadCommand

// Runs one of several small deferred actions; kind selects the action, target and argument are its inputs.
class TaskRunner(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            2 -> {
                val command = target as UploadCommand
                val context = argument as Context
                LogUploadManager.runSafely(command.commandId, "command", CommandScheduleAction(context, command))
            }
        }
    }
}
