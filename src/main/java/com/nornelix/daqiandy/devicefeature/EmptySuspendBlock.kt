/*
 * An empty suspending block that does nothing when called.
 */
package com.nornelix.daqiandy.devicefeature

val EmptySuspendBlock: suspend () -> Unit = {}
