package ob

import java.util.concurrent.atomic.AtomicBoolean

/** View indexing state: [g] is set while indexing is enabled for this app. */
object d_2 {
    @JvmField
    val g = AtomicBoolean(false)
}
