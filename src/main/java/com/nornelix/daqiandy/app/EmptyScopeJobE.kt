/*
 * Returns a suspend job with no arguments that does nothing when run.
 */
package com.nornelix.daqiandy.app

fun EmptyScopeJobE(): suspend () -> Unit = { }
