/*
 * A suspend action with no arguments that returns at once.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

object EmptyFlowCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        // 不做任何处理
    }
}
