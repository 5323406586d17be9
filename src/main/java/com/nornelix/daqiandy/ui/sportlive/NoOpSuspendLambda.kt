/*
 * A suspend function with an empty body, so calling it has no effect.
 */
package com.nornelix.daqiandy.ui.sportlive

internal suspend fun NoOpSuspendLambda() {}
