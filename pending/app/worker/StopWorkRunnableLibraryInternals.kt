package app.worker

// Outside libraries' internals, whole: WorkManager's stop-work runnable, with Material's bottom app
// bar menu step folded in. No app code constructs it. This file stays out of the build.

import androidx.appcompat.widget.ActionMenuView
import androidx.work.Logger
import com.google.android.material.bottomappbar.BottomAppBar
import util.WorkProcessor
import util.WorkToken

/**
 * A [Runnable] that either stops the work for a token or moves a [BottomAppBar]'s action menu.
 */
class StopWorkRunnable : Runnable {
    val type: Int
    val flag: Boolean
    val index: Int
    val owner: Any
    val payload: Any

    private constructor(
        type: Int,
        flag: Boolean,
        index: Int,
        owner: Any,
        payload: Any,
    ) {
        this.type = type
        this.flag = flag
        this.index = index
        this.owner = owner
        this.payload = payload
    }

    constructor(processor: WorkProcessor, token: WorkToken, interrupted: Boolean, reason: Int): this(1, interrupted, reason, processor, token)

    override fun run() {
        when (type) {
            1 -> run {
                if (flag) {
                    val processor = owner as WorkProcessor
                    val token = payload as WorkToken
                    val workSpecId = token.id.workSpecId
                    val wrapper = synchronized(processor.lock) {
                        processor.removeWorker(workSpecId)
                    }
                    WorkProcessor.interrupt(wrapper, index)
                } else {
                    val processor = owner as WorkProcessor
                    val token = payload as WorkToken
                    val workSpecId = token.id.workSpecId
                    // Only stops work that is not in the foreground and still holds this token.
                    run stop@{
                        val wrapper = synchronized(processor.lock) {
                            if (processor.foregroundWorkers[workSpecId] != null) {
                                Logger.get()
                                return@stop
                            }
                            val tokens = processor.workRuns[workSpecId]
                            if (tokens == null || !tokens.contains(token)) {
                                return@stop
                            }
                            processor.removeWorker(workSpecId)
                        }
                        WorkProcessor.interrupt(wrapper, index)
                    }
                }
                // Resolves the logger and tag; nothing is logged here.
                val logger = Logger.get()
                val tag = TAG
                val workId = (payload as WorkToken).id
            }
            else -> {
                val ctrl = owner as ActionMenuView
                ctrl.translationX = (payload as BottomAppBar).B(ctrl, index, flag).toFloat()
            }
        }
    }

    constructor(view: BottomAppBar, owner: ActionMenuView, index: Int, flag: Boolean) :
            this(0, flag, index, owner, view)

    companion object {
        val TAG get() = Logger.tagWithPrefix("StopWorkRunnable")
    }
}
