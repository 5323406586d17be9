package wd

import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status

/** Called when a request of [batcher] is answered; [kind] 1 is the queue item fetch. */
class BatchResultCallback(private val batcher: t.QueueItemBatcher, private val kind: Int) : ResultCallback<Status> {
    override fun onResult(status: Status) {
        // The next batch may go out once this one is answered.
        if (kind == 1) batcher.request = null
    }
}
