package com.nornelix.daqiandy.logupload

import com.google.gson.annotations.SerializedName as c_2

data class UploadState(
    @field:c_2("active_task") val activeTask: UploadTask? = null,
    @field:c_2("pending_command") val pendingCommand: UploadCommand? = null,
    @field:c_2("recent_completed_command_ids") val recentCompletedCommandIds: List<String> = emptyList()
) {
    /**
     * Clears the active task and moves [commandId] to the end of the recently completed ids,
     * keeping at most [MAX_COMPLETED_COMMANDS] of them. The pending command is kept.
     */
    fun complete(commandId: String): UploadState {
        // Dropping any earlier copy first moves a repeated id to the end instead of listing it
        // twice. For example, with 20 ids already stored, adding a new id evicts the oldest.
        val completedIds = (recentCompletedCommandIds.filterNot { it == commandId } + commandId)
            .takeLast(MAX_COMPLETED_COMMANDS)
        return copy(
            activeTask = null,
            recentCompletedCommandIds = completedIds
        )
    }

    companion object {
        const val MAX_COMPLETED_COMMANDS = 20
    }
}
