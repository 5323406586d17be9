package com.nornelix.daqiandy.ui.episode

/**
 * Suspending invoke with no body, so each call completes at once.
 */
class NoOpSuspendJob { suspend operator fun invoke() {} }
