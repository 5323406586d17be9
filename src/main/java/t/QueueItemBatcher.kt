package t

import com.google.android.gms.common.api.internal.BasePendingResult
import java.util.ArrayDeque

/**
 * The cast queue's pending item fetches: ids [pendingIds] wait to go out in one request of client
 * [client] while the queue has a version [version] and no request [request] is in flight.
 */
class QueueItemBatcher(@JvmField val client: wd.CastMediaClient) {
    @JvmField
    var version = 0L

    @JvmField
    val pendingIds = ArrayDeque<Int>()

    @JvmField
    var request: BasePendingResult<*>? = null
}
