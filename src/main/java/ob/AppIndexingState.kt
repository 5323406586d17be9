package ob

import java.util.concurrent.atomic.AtomicBoolean

/** View indexing state: [isAppIndexingEnabled] is set while indexing is enabled for this app. */
object AppIndexingState {
    @JvmField
    val isAppIndexingEnabled = AtomicBoolean(false)
}
