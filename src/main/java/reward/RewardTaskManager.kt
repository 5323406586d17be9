package reward

import android.content.Context

/**
 * The reward tasks' interval scheduler that the splash starts. The first commit holds no reward
 * task worker for it to enqueue, so starting it schedules nothing.
 */
object RewardTaskManager {
    fun startTaskInterval(context: Context) {
    }
}
