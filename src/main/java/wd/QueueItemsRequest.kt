package wd

import android.os.Looper
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

/** A request for the queue items [ids] of [client]'s session. */
class QueueItemsRequest(@JvmField val client: CastMediaClient?, @JvmField val ids: IntArray) : BasePendingResult<Status>(Looper.getMainLooper()) {
    override fun createFailedResult(status: Status): Status = status
}
