package com.nornelix.daqiandy.ui.episode

/**
 * Suspending invoke that takes no input and performs no work.
 */
class NoOpSuspendTask { suspend operator fun invoke() {} }
