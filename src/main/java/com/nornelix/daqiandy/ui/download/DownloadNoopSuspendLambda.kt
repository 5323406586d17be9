/*
 * A suspend function value that takes no arguments and does nothing.
 */
package com.nornelix.daqiandy.ui.download

internal val downloadNoopSuspendLambda: suspend () -> Unit = {}
