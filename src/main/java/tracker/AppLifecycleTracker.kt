package tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds the coroutine scope that lives as long as the app: work launched in it (such as a
 * playback error report) outlives the screen that started it.
 */
class AppLifecycleTracker private constructor() {
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        private val instance = AppLifecycleTracker()

        @JvmStatic
        fun getInstance(): AppLifecycleTracker = instance
    }
}
