/*
 * Applies one step, chosen by opCode and keyed by targetId, either to an analytics bundle or to an
 * UploadState. Codes 4 and 6 make the same incrementAttempt call. Codes 5, 7 and 8 set the active
 * task's stage to READY, PREPARING or UPLOADING, and code 9 calls complete. Each of those rebuilds
 * the state with copy only when the active task's command id equals targetId, and otherwise
 * returns the input unchanged.
 */
package com.nornelix.daqiandy.room

import com.nornelix.daqiandy.logupload.UploadStage
import com.nornelix.daqiandy.logupload.UploadState
import app.logupload.LogUploadUtils
import tracking.AnalyticsBundleBuilder

/**
 * Each opCode expects its own type for value, and a mismatch throws ClassCastException. Code 3
 * adds the notification id to an analytics bundle; codes 4 to 9 take and return an UploadState.
 */
class UploadStateReducer(@JvmField val targetId: String, @JvmField val opCode: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Codes 0 to 2 and any other code fall to else and return value as is, with no cast.
        return when (opCode) {
            3 -> {
                (value as AnalyticsBundleBuilder).param("notification_id", targetId)
                // The builder's result is dropped, so code 3 always yields Unit.
                Unit
            }
            4 -> {
                LogUploadUtils.incrementAttempt(value as UploadState, targetId)
            }
            5 -> {
                var state = value as UploadState
                val task = state.activeTask
                // A null command makes the safe call null, which never equals the non-null
                // targetId, so the state passes through.
                if (task != null && task.command?.commandId == targetId) {
                    state = state.copy(
                        activeTask = task.copy(stage = UploadStage.READY),
                    )
                    // Back to READY: lower the attempt count by one, never below zero
                    val readyTask = state.activeTask
                    // Worked example for the step below: attemptCount 3 becomes 2, while 0 gives
                    // -1, which coerceAtLeast lifts back to 0.
                    if (readyTask != null && readyTask.command?.commandId == targetId) {
                        state = state.copy(
                            activeTask = readyTask.copy(attemptCount = (readyTask.attemptCount - 1).coerceAtLeast(0)),
                        )
                    }
                }
                state
            }
            6 -> {
                LogUploadUtils.incrementAttempt(value as UploadState, targetId)
            }
            7 -> {
                val state = value as UploadState
                val task = state.activeTask
                if (task != null && task.command?.commandId == targetId) {
                    state.copy(
                        activeTask = task.copy(stage = UploadStage.PREPARING),
                    )
                } else {
                    state
                }
            }
            8 -> {
                val state = value as UploadState
                val task = state.activeTask
                if (task != null && task.command?.commandId == targetId) {
                    state.copy(
                        activeTask = task.copy(stage = UploadStage.UPLOADING),
                    )
                } else {
                    state
                }
            }
            9 -> {
                val state = value as UploadState
                val task = state.activeTask
                if (task != null && task.command?.commandId == targetId) {
                    // The task is not copied here; the change is left to complete with the same
                    // id.
                    state.complete(targetId)
                } else {
                    state
                }
            }
            else -> value
        }
    }
}
