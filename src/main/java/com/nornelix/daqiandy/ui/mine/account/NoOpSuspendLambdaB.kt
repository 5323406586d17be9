/*
 * Another no-argument suspend lambda whose body is empty.
 */
package com.nornelix.daqiandy.ui.mine.account

internal val NoOpSuspendLambdaB: suspend () -> Unit = {
}
