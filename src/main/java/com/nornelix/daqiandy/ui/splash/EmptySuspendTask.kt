/*
 * Suspend task whose run returns immediately without doing any work.
 */
package com.nornelix.daqiandy.ui.splash

class EmptySuspendTask {
    suspend fun run() {
    }
}
