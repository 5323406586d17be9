/*
 * Suspending invoke that takes an ApiException, ignores it and does nothing.
 */
package com.nornelix.daqiandy.ui.episode

import apierror.ApiException

/**
 * Suspending invoke that receives an ApiException and leaves it unhandled without any effect.
 */
class NoOpScopedTask { suspend operator fun invoke(_it: ApiException) {} }
