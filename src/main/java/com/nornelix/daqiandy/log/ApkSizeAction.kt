/*
 * Declares a private suspend function whose empty body does nothing and returns Unit.
 */
package com.nornelix.daqiandy.log

private suspend fun apkSizeAction(): Unit {
}
