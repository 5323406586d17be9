/*
 * Holds a shared suspend action, taking no argument, that does nothing.
 */
package com.nornelix.daqiandy.ui.filmdetail

@JvmField
val EmptySuspendLambdaThree: suspend () -> Unit = { }
