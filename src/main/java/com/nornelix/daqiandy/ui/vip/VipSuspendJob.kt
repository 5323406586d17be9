/*
 * A suspending call that returns at once without doing any work.
 */
package com.nornelix.daqiandy.ui.vip

internal class VipSuspendJob {
    suspend operator fun invoke() {
    }
}
