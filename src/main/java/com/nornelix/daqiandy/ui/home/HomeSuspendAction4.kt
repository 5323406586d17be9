/*
 * A suspend-style callback that does no work and returns Unit without touching the continuation.
 */
package com.nornelix.daqiandy.ui.home

import kotlin.coroutines.Continuation

class HomeSuspendAction4 : Function1<Continuation<in Unit>, Any> {
    override fun invoke(continuation: Continuation<in Unit>): Any {
        return Unit
    }
}
