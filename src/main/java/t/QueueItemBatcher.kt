package t

import com.google.android.gms.common.api.internal.BasePendingResult
import java.util.ArrayDeque

/**
 * The cast queue's pending item fetches: ids [h] wait to go out in one request of client [d] while
 * the queue has a version [a] and no request [k] is in flight.
 */
class n_2(@JvmField val d: wd.g_2) {
    @JvmField
    var a = 0L

    @JvmField
    val h = ArrayDeque<Int>()

    @JvmField
    var k: BasePendingResult<*>? = null
}
