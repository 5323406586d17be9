/*
 * Holds a shared suspend lambda that does nothing and returns Unit.
 */
package com.nornelix.daqiandy.ui.livetv

internal val emptySuspendLambda: suspend () -> Unit = {}
