/*
 * Suspending callable that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.mine

class NoOpSuspendContinuation2 {

    suspend operator fun invoke() {
        // 不执行任何操作
    }
}
