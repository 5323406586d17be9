/*
 * Suspend function object whose invocation does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.login.frg.whatsapp

class NoOpSuspendAction: suspend () -> Unit  {
    override suspend operator fun invoke() = Unit
}
