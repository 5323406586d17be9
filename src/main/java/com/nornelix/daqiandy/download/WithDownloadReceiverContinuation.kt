/*
 * Runs a block on the Aria download receiver for this object and returns its result.
 */
package com.nornelix.daqiandy.download

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver

fun <T> Any.withDownloadReceiver(
    block: DownloadReceiver.() -> T
): T {
    val ddd = Aria.download(this)
    return ddd.run(block)
}
