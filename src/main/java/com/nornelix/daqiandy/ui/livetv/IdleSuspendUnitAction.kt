/*
 * Suspending no-argument action with an empty body, usable as a no-op callback.
 */
package com.nornelix.daqiandy.ui.livetv

class IdleSuspendUnitAction : suspend () -> Unit { override suspend operator fun invoke() { } }
