/*
 * Invoking it does no work, because its suspend operator body is empty.
 */
package com.nornelix.daqiandy.ui.share

class ShareTask {
    suspend operator fun invoke() {
    }
}
