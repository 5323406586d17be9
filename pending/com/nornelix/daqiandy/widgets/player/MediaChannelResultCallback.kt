package com.nornelix.daqiandy.widgets.player

import com.google.android.gms.common.api.v_2
import wd.l

/**
 * Result callback for media channel requests; only touches the result status.
 */
internal object MediaChannelResultCallback : v_2<l> {
    /**
     * The status is read but never stored or passed on.
     */
    override fun a(mediaChannelResult: l) {
        val status = mediaChannelResult.status
        // Only checks that the status is present
        status.javaClass
    }
}
