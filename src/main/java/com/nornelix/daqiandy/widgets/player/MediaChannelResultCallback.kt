package com.nornelix.daqiandy.widgets.player

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

/**
 * Result callback for media channel requests; only touches the result status.
 */
internal object MediaChannelResultCallback : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    /**
     * The status is read but never stored or passed on.
     */
    override fun onResult(mediaChannelResult: RemoteMediaClient.MediaChannelResult) {
        val status = mediaChannelResult.status
        // Only checks that the status is present
        status.javaClass
    }
}
