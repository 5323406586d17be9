/*
 * Declares a private suspend function that accepts an exception and returns without using it.
 */
package com.nornelix.daqiandy.log

private suspend fun apkSizeErrorHandler(e: Exception): Unit {
}
