/*
 * A suspend lambda that takes no arguments and does nothing.
 */
package com.nornelix.daqiandy.ui.mine.account

internal val NoOpSuspendLambda: suspend () -> Unit = {
}
